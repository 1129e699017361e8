package com.lordavio.maxwell.framework.catalog.data.cache2;

import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;

import g.g_2;

import java.util.Collection;

/**
 * The two load methods each return the stored apps of one type.
 */
public interface CatalogCache {

    boolean saveApps(Collection<CatalogAppEntity> collection);

    void clear();

    g_2<Collection<CatalogAppEntity>> loadFirstType();

    g_2<Collection<CatalogAppEntity>> loadSecondType();

    boolean isEmpty();
}
