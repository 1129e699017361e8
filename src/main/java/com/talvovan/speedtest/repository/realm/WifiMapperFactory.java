package com.talvovan.speedtest.repository.realm;

public final class WifiMapperFactory implements b.a.b_2 {
    private final b.b_2<WifiMapper> mapperProvider;

    public WifiMapperFactory(b.b_2<WifiMapper> mapperProvider) {
        assert mapperProvider != null;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public Object b() {
        return provide();
    }

    /**
     * A new WifiMapper is created on every call and passed along with the provider.
     */
    public WifiMapper provide() {
        return b.a.c_2.a(mapperProvider, new WifiMapper());
    }

    public static b.a.b_2<WifiMapper> create(b.b_2<WifiMapper> mapperProvider) {
        return new WifiMapperFactory(mapperProvider);
    }
}
