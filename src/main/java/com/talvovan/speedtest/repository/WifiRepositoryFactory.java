package com.talvovan.speedtest.repository;

/**
 * Builds a new WifiRepositoryImpl on each provide() around a freshly obtained data source.
 */
public final class WifiRepositoryFactory implements b.a.b_2 {
    private final d.a.a_2<WifiDataSource> dataSourceProvider;

    public WifiRepositoryFactory(d.a.a_2<WifiDataSource> dataSourceProvider) {
        // Checked only when assertions are enabled.
        assert dataSourceProvider != null;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public Object b() {
        return provide();
    }

    public WifiRepositoryImpl provide() {
        return new WifiRepositoryImpl(dataSourceProvider.b());
    }

    public static b.a.b_2<WifiRepositoryImpl> create(d.a.a_2<WifiDataSource> dataSourceProvider) {
        return new WifiRepositoryFactory(dataSourceProvider);
    }
}
