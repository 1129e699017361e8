/*
 * Stateless factory held as a single enum constant that create always returns; each mapper it
 * builds owns its own Gson.
 */
package com.lordavio.maxwell.framework.catalog.data.entity.mapper;

import dagger.internal.Factory;

/**
 * Every call builds a new AppEntityMapper.
 */
public enum ResponseMapperFactory_Factory implements Factory<AppEntityMapper> {

    INSTANCE;

    @Override
    public AppEntityMapper get() {
        return new AppEntityMapper();
    }

    public static Factory<AppEntityMapper> create() {
        return INSTANCE;
    }
}
