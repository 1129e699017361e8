/*
 * Builds the catalog graph's pieces from one Context and one duration: provideStore and
 * provideLocalSource construct objects from those values, while each bind method returns its
 * argument unchanged under an interface type. provideStore keeps its result in the store field, so
 * all callers of the same module share one CacheExpiryPolicy, whereas provideLocalSource makes a
 * new ResourceReader per call. The factories in this package hold a module reference and call
 * these methods on every get().
 */
package com.lordavio.maxwell.framework.catalog.di.module;

import android.content.Context;

import com.lordavio.mapping.BiMapper;
import com.lordavio.mapping.Mapper;
import com.lordavio.maxwell.framework.catalog.data.cache2.CacheExpiryPolicy;
import com.lordavio.maxwell.framework.catalog.data.cache2.RealmCatalogApp;
import com.lordavio.maxwell.framework.catalog.data.cache2.CatalogCache;
import com.lordavio.maxwell.framework.catalog.data.cache2.RealmCatalogCache;
import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;
import com.lordavio.maxwell.framework.catalog.data.entity.mapper.AppEntityFactory;
import com.lordavio.maxwell.framework.catalog.data.entity.mapper.CatalogEntityMapper;
import com.lordavio.maxwell.framework.catalog.data.local.CatalogDao;
import com.lordavio.maxwell.framework.catalog.data.local.CatalogDataSource;
import com.lordavio.maxwell.framework.catalog.data.CatalogRepositoryImpl;
import com.lordavio.maxwell.framework.catalog.data.resource.ResourceReader;
import com.lordavio.maxwell.framework.catalog.domain.repository.CatalogMapper;
import com.lordavio.maxwell.framework.catalog.domain.model.CatalogApp;
import com.lordavio.pagination.PageLoaderState;

/**
 * Supplies catalog dependencies built on the given Context, with cached apps kept for
 * cacheDurationMillis.
 */
public class CatalogModule {

    private final Context context;
    private final long cacheDurationMillis;
    /**
     * Null until provideStore first runs; not final because it is assigned lazily.
     */
    private PageLoaderState store;


    /**
     * cacheDurationMillis is kept as given, with no range check, and later passed unchanged to
     * CacheExpiryPolicy.
     */
    public CatalogModule(Context context, long cacheDurationMillis) {
        this.context = context;
        this.cacheDurationMillis = cacheDurationMillis;
    }

    // Created on first request and reused afterwards.
    PageLoaderState provideStore() {
        if (store == null) {
            // The store is bound to this module's context and cacheDurationMillis.
            store = new CacheExpiryPolicy(context, cacheDurationMillis);
        }
        return store;
    }

    /**
     * Returns the injected RealmCatalogCache unchanged, typed as CatalogCache;
     * CatalogRemoteSourceProvider calls this on each get().
     */
    CatalogCache bindRemoteSource(RealmCatalogCache cache) {
        return cache;
    }

    /**
     * Builds a new ResourceReader on the module's context each time, unlike provideStore.
     */
    ResourceReader provideLocalSource() {
        return new ResourceReader(context);
    }

    /**
     * Exposes CatalogEntityMapper as the CatalogAppEntity-to-CatalogApp Mapper, returning the same
     * object.
     */
    Mapper<CatalogAppEntity, CatalogApp> bindAppMapper(CatalogEntityMapper catalogEntityMapper) {
        return catalogEntityMapper;
    }

    /**
     * Exposes AppEntityFactory as the two-way mapper between RealmCatalogApp and CatalogAppEntity.
     */
    BiMapper<RealmCatalogApp, CatalogAppEntity> bindEntityMapper(AppEntityFactory entityFactory) {
        return entityFactory;
    }

    /**
     * Returns the CatalogDao unchanged so requests for CatalogDataSource receive it.
     */
    CatalogDataSource bindDataSource(CatalogDao catalogDao) {
        return catalogDao;
    }

    /**
     * Returns the CatalogRepositoryImpl unchanged so requests for CatalogMapper receive it.
     */
    CatalogMapper bindCatalogMapper(CatalogRepositoryImpl catalogRepository) {
        return catalogRepository;
    }


}
