package com.talvovan.speedtest.repository.realm;

import io.realm.r;

/**
 * Both providers are read on every provide(), so each call gets a new data source.
 */
public final class RealmWifiDataSourceFactory implements b.a.b_2 {
    private final d.a.a_2<r> realmProvider;
    private final d.a.a_2<WifiMapper> mapperProvider;

    public RealmWifiDataSourceFactory(d.a.a_2<r> realmProvider, d.a.a_2<WifiMapper> mapperProvider) {
        // These asserts run only when assertions are enabled.
        assert realmProvider != null;
        this.realmProvider = realmProvider;
        assert mapperProvider != null;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public Object b() {
        return provide();
    }

    public RealmWifiDataSource provide() {
        return new RealmWifiDataSource(realmProvider.b(), mapperProvider.b());
    }

    public static b.a.b_2<RealmWifiDataSource> create(d.a.a_2<r> realmProvider, d.a.a_2<WifiMapper> mapperProvider) {
        return new RealmWifiDataSourceFactory(realmProvider, mapperProvider);
    }
}
