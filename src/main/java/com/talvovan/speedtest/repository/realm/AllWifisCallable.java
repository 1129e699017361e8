/*
 * Deferred body for the all-wifis read: each call opens a Realm, queries every stored wifi, maps
 * the rows to domain objects and emits them.
 */
package com.talvovan.speedtest.repository.realm;

import com.talvovan.speedtest.domain.model.Wifi;

import rx.functions.Func0;
import rx.Observable;

import io.realm.RealmResults;
import io.realm.Sort;

class AllWifisCallable implements Func0 {
    final RealmWifiDataSource source;

    AllWifisCallable(RealmWifiDataSource source) {
        this.source = source;
    }

    @Override
    public Object call() {
        return loadAllWifis();
    }

    public Observable<Wifi> loadAllWifis() {
        io.realm.Realm realm = io.realm.Realm.getInstance(source.realmConfiguration);
        RealmResults<RealmWifi> wifiList = realm
                .where(RealmWifi.class)
                .findAll();
        wifiList.sort("lastConnection", Sort.DESCENDING);
        // Mapping runs eagerly here, before close, because Realm objects cannot be read once their
        // Realm instance is closed.
        Observable observable = Observable.from(source.mapper.convertAll(wifiList));
        realm.close();
        return observable;
    }
}
