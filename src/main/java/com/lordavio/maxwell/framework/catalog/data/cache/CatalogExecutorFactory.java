package com.lordavio.maxwell.framework.catalog.data.cache;

public enum CatalogExecutorFactory implements dagger.internal.Factory {

    INSTANCE;

    /**
     * Every call builds a new CatalogExecutor with its own single-thread pool.
     */
    public CatalogExecutor get() {
        return new CatalogExecutor();
    }

    public static dagger.internal.Factory<CatalogExecutor> create() {
        return INSTANCE;
    }
}
