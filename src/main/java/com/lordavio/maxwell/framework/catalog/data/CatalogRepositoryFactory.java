package com.lordavio.maxwell.framework.catalog.data;

import dagger.internal.Factory;
import com.lordavio.mapping.Mapper;
import com.lordavio.maxwell.framework.catalog.data.loader.CacheRefresher;
import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;
import com.lordavio.maxwell.framework.catalog.domain.model.CatalogApp;
import javax.inject.Provider;

/**
 * This class creates instances of {@link CatalogRepositoryImpl CatalogRepository}.
 * It is responsible of injection of the required dependencies.
 */
public final class CatalogRepositoryFactory implements Factory<CatalogRepositoryImpl> {

    /**
     * Supplies the CacheRefresher used as the repository's remote source.
     */
    private final Provider<CacheRefresher> serviceProvider;
    private final Provider<Mapper<CatalogAppEntity, CatalogApp>> mapperProvider;

    public CatalogRepositoryFactory(
            Provider<CacheRefresher> serviceProvider,
            Provider<Mapper<CatalogAppEntity, CatalogApp>> mapperProvider) {
        // assert checks only when assertions are enabled. Otherwise a null provider is stored and
        // fails on first get().
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
        assert mapperProvider != null;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public CatalogRepositoryImpl get() {
        return createRepository();
    }

    public CatalogRepositoryImpl createRepository() {
        return new CatalogRepositoryImpl(
                serviceProvider.get(),
                mapperProvider.get());
    }

    /**
     * Returned as Factory so callers depend only on that interface.
     */
    public static Factory<CatalogRepositoryImpl> create(
            Provider<CacheRefresher> serviceProvider,
            Provider<Mapper<CatalogAppEntity, CatalogApp>> mapperProvider) {
        return new CatalogRepositoryFactory(serviceProvider, mapperProvider);
    }
}
