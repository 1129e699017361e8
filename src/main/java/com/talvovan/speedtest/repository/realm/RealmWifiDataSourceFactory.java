/*
 * Dagger-style factory that produces a RealmWifiDataSource from an injected Realm configuration
 * and WifiMapper. It fetches both providers again on each provide call, so every call returns a
 * new data source.
 */
package com.talvovan.speedtest.repository.realm;

import io.realm.RealmConfiguration;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RealmWifiDataSourceFactory implements Factory {
    private final Provider<RealmConfiguration> realmProvider;
    private final Provider<WifiMapper> mapperProvider;

    public RealmWifiDataSourceFactory(Provider<RealmConfiguration> realmProvider, Provider<WifiMapper> mapperProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider fails
        // later, inside provide.
        assert realmProvider != null;
        this.realmProvider = realmProvider;
        assert mapperProvider != null;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public RealmWifiDataSource provide() {
        return new RealmWifiDataSource(realmProvider.get(), mapperProvider.get());
    }

    public static Factory<RealmWifiDataSource> create(Provider<RealmConfiguration> realmProvider, Provider<WifiMapper> mapperProvider) {
        return new RealmWifiDataSourceFactory(realmProvider, mapperProvider);
    }
}
