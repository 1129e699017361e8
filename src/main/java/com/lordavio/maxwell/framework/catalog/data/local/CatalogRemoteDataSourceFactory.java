package com.lordavio.maxwell.framework.catalog.data.local;

import b.a.b_2;
import com.lordavio.maxwell.framework.catalog.data.entity.mapper.AppEntityMapper;
import com.lordavio.maxwell.framework.catalog.data.resource.ResourceReader;
import d.a.a_2;

/**
 * Despite its name, this produces CatalogDao instances backed by a bundled resource.
 */
public final class CatalogRemoteDataSourceFactory implements b_2<CatalogDao> {

    private final a_2<ResourceReader> endpointProvider;
    private final a_2<AppEntityMapper> entityMapperProvider;

    public CatalogRemoteDataSourceFactory(
            a_2<ResourceReader> endpointProvider,
            a_2<AppEntityMapper> entityMapperProvider) {
        // assert checks only when assertions are enabled. Otherwise nulls fail later, at b().
        assert endpointProvider != null;
        this.endpointProvider = endpointProvider;
        assert entityMapperProvider != null;
        this.entityMapperProvider = entityMapperProvider;
    }

    @Override
    public CatalogDao b() {
        return createRemoteDataSource();
    }

    public CatalogDao createRemoteDataSource() {
        return new CatalogDao(endpointProvider.b(), entityMapperProvider.b());
    }

    public static b_2<CatalogDao> create(
            a_2<ResourceReader> endpointProvider,
            a_2<AppEntityMapper> entityMapperProvider) {

        return new CatalogRemoteDataSourceFactory(endpointProvider, entityMapperProvider);
    }
}
