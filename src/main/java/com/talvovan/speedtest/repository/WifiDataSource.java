package com.talvovan.speedtest.repository;

import com.talvovan.speedtest.domain.model.Wifi;

import g.g_2;

/**
 * Only saveWifi returns nothing; reads hand back g_2 values built by the implementation.
 */
public interface WifiDataSource {

    void saveWifi(Wifi wifi);

    g_2<Wifi> getAllWifis();

    g_2<Wifi> getWifiById(int wifiId);

    g_2<Boolean> existsWifi(int wifiId);
}
