/*
 * Func0 whose call opens a Realm with the data source's configuration, deletes everything
 * queryById matches for wifiId in one transaction, and returns an Observable of
 * deleteAllFromRealm's boolean.
 */
package com.talvovan.speedtest.repository.realm;

import rx.functions.Func0;
import rx.Observable;

import io.realm.RealmResults;

class DeleteWifiCallable implements Func0 {
    final RealmWifiDataSource source;
    final int wifiId;

    DeleteWifiCallable(RealmWifiDataSource source, int wifiId) {
        this.source = source;
        this.wifiId = wifiId;
    }

    @Override
    public Object call() {
        return deleteWifi();
    }

    public Observable<Boolean> deleteWifi() {
        io.realm.Realm realm = io.realm.Realm.getInstance(source.realmConfiguration);
        realm.beginTransaction();
        RealmResults<RealmWifi> wifis = source.queryById(wifiId, realm);
        // The result is read into a boolean before close(), so nothing from the query is used
        // afterwards.
        boolean result = wifis.deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
        // The deletion has already happened when this returns; subscribing only emits the stored
        // result.
        return Observable.just(result);
    }
}
