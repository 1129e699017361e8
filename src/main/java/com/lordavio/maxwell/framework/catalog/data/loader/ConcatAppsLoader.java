package com.lordavio.maxwell.framework.catalog.data.loader;

import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;
import com.lordavio.maxwell.framework.catalog.data.local.CatalogDataSource;

import g.g_2;

import java.util.Collection;

/**
 * Reads the featured apps and the full app list from the data source.
 */
public class ConcatAppsLoader implements AppsLoader {

    private final CatalogDataSource source;

    public ConcatAppsLoader(CatalogDataSource dataSource) {
        source = dataSource;
    }

    public g_2<Collection<CatalogAppEntity>> loadPrimary() {
        return source.getFeaturedApps();
    }

    public g_2<Collection<CatalogAppEntity>> loadSecondary() {
        return source.getApps();
    }

    @Override
    public g_2<Collection<CatalogAppEntity>> getItems() {
        // Featured apps are passed first, and the full list is passed to c().
        return loadPrimary().c(loadSecondary());
    }
}
