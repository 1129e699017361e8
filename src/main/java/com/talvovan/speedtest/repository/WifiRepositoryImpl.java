package com.talvovan.speedtest.repository;

import com.talvovan.speedtest.domain.model.Wifi;
import com.talvovan.speedtest.domain.repository.WifiRepository;

import g.g_2;

/**
 * Passes every call straight through to the data source. It adds no caching and no checks, so
 * behaviour on missing ids is the data source's.
 */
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
    public g_2<Wifi> getWifiList() {
        return dataSource.getAllWifis();
    }

    @Override
    public g_2<Wifi> getWifi(int wifiId) {
        return dataSource.getWifiById(wifiId);
    }

    @Override
    public g_2<Boolean> hasWifi(int wifiId) {
        return dataSource.existsWifi(wifiId);
    }
}
