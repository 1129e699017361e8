/*
 * Dagger factory whose one enum constant builds a new CatalogExecutor on every get().
 */
package com.lordavio.maxwell.framework.catalog.data.cache;

import dagger.internal.Factory;

public enum CatalogExecutorFactory implements Factory<CatalogExecutor> {

    INSTANCE;

    public CatalogExecutor get() {
        return new CatalogExecutor();
    }

    public static Factory<CatalogExecutor> create() {
        return INSTANCE;
    }
}
