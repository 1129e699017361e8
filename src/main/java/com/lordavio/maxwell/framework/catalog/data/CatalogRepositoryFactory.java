package com.lordavio.maxwell.framework.catalog.data;

import b.a.b_2;
import com.lordavio.mapping.Mapper;
import com.lordavio.maxwell.framework.catalog.data.loader.CacheRefresher;
import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;
import com.lordavio.maxwell.framework.catalog.domain.model.CatalogApp;
import d.a.a_2;

/**
 * This class creates instances of {@link CatalogRepositoryImpl CatalogRepository}.
 * It is responsible of injection of the required dependencies.
 */
public final class CatalogRepositoryFactory implements b_2<CatalogRepositoryImpl> {

    /**
     * Supplies the CacheRefresher used as the repository's remote source.
     */
    private final a_2<CacheRefresher> serviceProvider;
    private final a_2<Mapper<CatalogAppEntity, CatalogApp>> mapperProvider;

    public CatalogRepositoryFactory(
            a_2<CacheRefresher> serviceProvider,
            a_2<Mapper<CatalogAppEntity, CatalogApp>> mapperProvider) {
        // assert checks only when assertions are enabled. Otherwise a null provider is stored and
        // fails on first b().
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
        assert mapperProvider != null;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public CatalogRepositoryImpl b() {
        return createRepository();
    }

    public CatalogRepositoryImpl createRepository() {
        return new CatalogRepositoryImpl(
                serviceProvider.b(),
                mapperProvider.b());
    }

    /**
     * Returned as b_2 so callers depend only on that interface.
     */
    public static b_2<CatalogRepositoryImpl> create(
            a_2<CacheRefresher> serviceProvider,
            a_2<Mapper<CatalogAppEntity, CatalogApp>> mapperProvider) {
        return new CatalogRepositoryFactory(serviceProvider, mapperProvider);
    }
}
