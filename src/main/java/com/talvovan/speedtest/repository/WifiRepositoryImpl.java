/*
 * Implements the domain WifiRepository by forwarding each call unchanged to a WifiDataSource, so
 * this layer adds no caching, mapping or threading of its own.
 */
package com.talvovan.speedtest.repository;

import com.talvovan.speedtest.domain.model.Wifi;
import com.talvovan.speedtest.domain.repository.WifiRepository;

import rx.Observable;

public class WifiRepositoryImpl implements WifiRepository {

    private final WifiDataSource dataSource;

    public WifiRepositoryImpl(WifiDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void saveWifi(Wifi wifi) {
        dataSource.saveWifi(wifi);
    }

    @Override
    public Observable<Wifi> getWifiList() {
        // getWifiList maps onto getAllWifis; the order and laziness of the result come from the
        // data source.
        return dataSource.getAllWifis();
    }

    @Override
    public Observable<Wifi> getWifi(int wifiId) {
        return dataSource.getWifiById(wifiId);
    }

    @Override
    public Observable<Boolean> deleteWifi(int wifiId) {
        return dataSource.deleteWifi(wifiId);
    }
}
