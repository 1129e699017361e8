/*
 * Deferred body for the by-id read: each call opens a Realm, queries rows with the captured id,
 * converts them and closes the Realm.
 */
package com.talvovan.speedtest.repository.realm;

import com.talvovan.speedtest.domain.model.Wifi;

import rx.functions.Func0;
import rx.Observable;

import io.realm.RealmResults;

class WifiByIdCallable implements Func0 {
    final RealmWifiDataSource source;
    final int wifiId;

    WifiByIdCallable(RealmWifiDataSource source, int wifiId) {
        this.source = source;
        this.wifiId = wifiId;
    }

    @Override
    public Object call() {
        return loadWifi();
    }

    public Observable<Wifi> loadWifi() {
        io.realm.Realm realm = io.realm.Realm.getInstance(source.realmConfiguration);
        RealmResults<RealmWifi> wifis = source.queryById(wifiId, realm);
        // Emits nothing when no row matches, and at most one item because id is the primary key.
        Observable observable = Observable.from(source.mapper.convertAll(wifis));
        realm.close();
        return observable;
    }
}
