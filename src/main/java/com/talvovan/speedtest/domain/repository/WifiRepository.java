/*
 * This contract lists, fetches, saves and deletes Wifi records. Reads and deletes return RxJava
 * Observables, while saving returns nothing.
 */
package com.talvovan.speedtest.domain.repository;

import com.talvovan.speedtest.domain.model.Wifi;

import rx.Observable;

public interface WifiRepository {
    Observable<Wifi> getWifiList();

    Observable<Wifi> getWifi(int id);

    void saveWifi(Wifi wifi);

    Observable<Boolean> deleteWifi(int id);
}
