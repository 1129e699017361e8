package com.talvovan.speedtest.repository;

import com.talvovan.speedtest.domain.model.Wifi;

import rx.Observable;

/**
 * Only saveWifi returns nothing; reads hand back Observable values built by the implementation.
 */
public interface WifiDataSource {

    void saveWifi(Wifi wifi);

    Observable<Wifi> getAllWifis();

    Observable<Wifi> getWifiById(int wifiId);

    Observable<Boolean> deleteWifi(int wifiId);
}
