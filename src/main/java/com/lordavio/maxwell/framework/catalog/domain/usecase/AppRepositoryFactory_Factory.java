/*
 * Injection factory for AppRepository: the constructor and create both just store a CatalogMapper
 * provider, and get() builds a new AppRepository around it.
 */
package com.lordavio.maxwell.framework.catalog.domain.usecase;

import com.lordavio.maxwell.framework.catalog.domain.repository.CatalogMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppRepositoryFactory_Factory implements Factory<AppRepository> {

    private final Provider<CatalogMapper> repositoryProvider;

    public AppRepositoryFactory_Factory(Provider<CatalogMapper> repositoryProvider) {
        // Checked only when assertions are enabled.
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Resolves the repository on every call; nothing is cached.
     */
    @Override
    public AppRepository get() {
        return new AppRepository(repositoryProvider.get());
    }

    /**
     * Returns a new factory on each call; no factory is shared between calls.
     */
    public static Factory<AppRepository> create(Provider<CatalogMapper> repositoryProvider) {
        return new AppRepositoryFactory_Factory(repositoryProvider);
    }
}
