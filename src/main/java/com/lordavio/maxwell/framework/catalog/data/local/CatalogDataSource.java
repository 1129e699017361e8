package com.lordavio.maxwell.framework.catalog.data.local;

import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;

import g.g_2;

import java.util.Collection;

/**
 * Both methods return entity collections; CatalogDao reads them from one bundled resource.
 */
public interface CatalogDataSource {

    g_2<Collection<CatalogAppEntity>> getFeaturedApps();
    g_2<Collection<CatalogAppEntity>> getApps();
}
