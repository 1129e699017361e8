/*
 * Builds a CatalogDao from two providers, in the shape of a Dagger factory. The providers are
 * stored at construction and read only in createRemoteDataSource, so each get call asks both
 * providers again. create returns the same factory typed as the Factory interface.
 */
package com.lordavio.maxwell.framework.catalog.data.local;

import dagger.internal.Factory;
import com.lordavio.maxwell.framework.catalog.data.entity.mapper.AppEntityMapper;
import com.lordavio.maxwell.framework.catalog.data.resource.ResourceReader;
import javax.inject.Provider;

public final class CatalogRemoteDataSourceFactory implements Factory<CatalogDao> {

    private final Provider<ResourceReader> endpointProvider;
    private final Provider<AppEntityMapper> entityMapperProvider;

    public CatalogRemoteDataSourceFactory(
            Provider<ResourceReader> endpointProvider,
            Provider<AppEntityMapper> entityMapperProvider) {
        // assert checks only when assertions are enabled. Otherwise nulls fail later, at get().
        assert endpointProvider != null;
        this.endpointProvider = endpointProvider;
        assert entityMapperProvider != null;
        this.entityMapperProvider = entityMapperProvider;
    }

    @Override
    public CatalogDao get() {
        return createRemoteDataSource();
    }

    public CatalogDao createRemoteDataSource() {
        // Each call makes a new CatalogDao; whether the reader and mapper are shared between
        // instances depends on what the providers return.
        return new CatalogDao(endpointProvider.get(), entityMapperProvider.get());
    }

    public static Factory<CatalogDao> create(
            Provider<ResourceReader> endpointProvider,
            Provider<AppEntityMapper> entityMapperProvider) {

        return new CatalogRemoteDataSourceFactory(endpointProvider, entityMapperProvider);
    }
}
