package com.talvovan.speedtest.repository.realm;

import g.c.d_2;
import g.g_2;

import io.realm.ae;

class WifiExistsCallable implements d_2 {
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

    public g_2<Boolean> checkWifiExists() {
        io.realm.k realm = io.realm.k.b(source.realm);
        realm.c();
        ae<RealmWifi> wifis = source.queryById(wifiId, realm);
        // The result is read into a boolean before close(), so nothing from the query is used
        // afterwards.
        boolean result = wifis.d();
        realm.d();
        realm.close();
        return g_2.a(Boolean.valueOf(result));
    }
}
