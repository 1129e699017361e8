/*
 * Dagger-style factory that creates a WifiMapper and runs the injected MembersInjector on it
 * before returning it.
 */
package com.talvovan.speedtest.repository.realm;

public final class WifiMapperFactory implements dagger.internal.Factory {
    private final dagger.MembersInjector<WifiMapper> mapperProvider;

    public WifiMapperFactory(dagger.MembersInjector<WifiMapper> mapperProvider) {
        assert mapperProvider != null;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public WifiMapper provide() {
        // Builds a new mapper on each call; injectMembers fills its injectable members and returns
        // the same instance.
        return dagger.internal.MembersInjectors.injectMembers(mapperProvider, new WifiMapper());
    }

    public static dagger.internal.Factory<WifiMapper> create(dagger.MembersInjector<WifiMapper> mapperProvider) {
        return new WifiMapperFactory(mapperProvider);
    }
}
