package com.talvovan.speedtest.repository.realm;

import com.talvovan.speedtest.domain.model.Wifi;

import g.c.d_2;
import g.g_2;

import io.realm.ae;

class WifiByIdCallable implements d_2 {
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

    public g_2<Wifi> loadWifi() {
        io.realm.k realm = io.realm.k.b(source.realm);
        ae<RealmWifi> wifis = source.queryById(wifiId, realm);
        // An unknown id yields an empty collection, not an error, because convertAll simply has
        // nothing to convert.
        g_2 observable = g_2.a(source.mapper.convertAll(wifis));
        realm.close();
        return observable;
    }
}
