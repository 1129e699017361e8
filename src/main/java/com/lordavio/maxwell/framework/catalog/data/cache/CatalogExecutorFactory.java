package com.lordavio.maxwell.framework.catalog.data.cache;

public enum CatalogExecutorFactory implements b.a.b_2 {

    INSTANCE;

    @Override
    public Object b() {
        return get();
    }

    /**
     * Every call builds a new CatalogExecutor with its own single-thread pool.
     */
    public CatalogExecutor get() {
        return new CatalogExecutor();
    }

    public static b.a.b_2<CatalogExecutor> create() {
        return INSTANCE;
    }
}
