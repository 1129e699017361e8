package com.talvovan.speedtest.domain.repository;

import com.talvovan.speedtest.domain.model.Wifi;

import stream.DataStream;

public interface WifiRepository {
    DataStream<Wifi> getWifiList();

    DataStream<Wifi> getWifi(int id);

    void saveWifi(Wifi wifi);

    DataStream<Boolean> hasWifi(int id);
}
