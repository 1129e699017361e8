package com.talvovan.speedtest.repository.realm;

import com.talvovan.speedtest.domain.model.Wifi;

import g.c.d_2;
import g.g_2;

import io.realm.ae;
import io.realm.ak;

class AllWifisCallable implements d_2 {
    final RealmWifiDataSource source;

    AllWifisCallable(RealmWifiDataSource source) {
        this.source = source;
    }

    @Override
    public Object call() {
        return loadAllWifis();
    }

    public g_2<Wifi> loadAllWifis() {
        io.realm.k realm = io.realm.k.b(source.realm);
        ae<RealmWifi> wifiList = realm
                .b(RealmWifi.class)
                .b();
        wifiList.a("lastConnection", ak.DESCENDING);
        // Mapping happens before close(), so the returned Wifi objects hold values copied through
        // the builder.
        g_2 observable = g_2.a(source.mapper.convertAll(wifiList));
        realm.close();
        return observable;
    }
}
