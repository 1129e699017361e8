/*
 * Single-constant enum factory: create always returns INSTANCE, and each get() yields a new
 * CatalogRemote, though every instance hands out AndroidSchedulers.mainThread().
 */
package com.lordavio.maxwell.framework.catalog.domain.executor;

import com.lordavio.maxwell.framework.catalog.domain.repository.CatalogRemote;

import dagger.internal.Factory;

/**
 * Every call builds a new CatalogRemote, which has no fields.
 */
public enum CatalogRemoteFactory_Factory implements Factory<CatalogRemote> {

    INSTANCE;

    @Override
    public CatalogRemote get() {
        return new CatalogRemote();
    }

    public static Factory<CatalogRemote> create() {
        return INSTANCE;
    }
}
