package com.talvovan.speedtest.repository.realm;

import rx.functions.Func0;
import rx.Observable;

import io.realm.RealmResults;

class WifiExistsCallable implements Func0 {
    final RealmWifiDataSource source;
    final int wifiId;

    WifiExistsCallable(RealmWifiDataSource source, int wifiId) {
        this.source = source;
        this.wifiId = wifiId;
    }

    @Override
    public Object call() {
        return checkWifiExists();
    }

    public Observable<Boolean> checkWifiExists() {
        io.realm.Realm realm = io.realm.Realm.getInstance(source.realm);
        realm.beginTransaction();
        RealmResults<RealmWifi> wifis = source.queryById(wifiId, realm);
        // The result is read into a boolean before close(), so nothing from the query is used
        // afterwards.
        boolean result = wifis.deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
        return Observable.just(Boolean.valueOf(result));
    }
}
