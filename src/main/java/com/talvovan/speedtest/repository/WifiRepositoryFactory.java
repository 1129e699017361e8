/*
 * Dagger-style factory that builds a WifiRepositoryImpl around a data source taken from the
 * injected provider.
 */
package com.talvovan.speedtest.repository;

public final class WifiRepositoryFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<WifiDataSource> dataSourceProvider;

    public WifiRepositoryFactory(javax.inject.Provider<WifiDataSource> dataSourceProvider) {
        // Checked only when JVM assertions are enabled.
        assert dataSourceProvider != null;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public WifiRepositoryImpl provide() {
        // Each call asks the provider again and returns a new repository, so nothing is cached
        // here.
        return new WifiRepositoryImpl(dataSourceProvider.get());
    }

    public static dagger.internal.Factory<WifiRepositoryImpl> create(javax.inject.Provider<WifiDataSource> dataSourceProvider) {
        return new WifiRepositoryFactory(dataSourceProvider);
    }
}
