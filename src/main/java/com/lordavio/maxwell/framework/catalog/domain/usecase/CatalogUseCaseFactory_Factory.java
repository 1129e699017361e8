/*
 * Injection factory for CatalogUseCase: the stored CatalogMapper provider is resolved on each
 * get(), so a provider that returns new repositories gives each use case its own.
 */
package com.lordavio.maxwell.framework.catalog.domain.usecase;

import com.lordavio.maxwell.framework.catalog.domain.repository.CatalogMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CatalogUseCaseFactory_Factory implements Factory<CatalogUseCase> {

    private final Provider<CatalogMapper> repositoryProvider;

    public CatalogUseCaseFactory_Factory(Provider<CatalogMapper> repositoryProvider) {
        // Checked only when assertions are enabled.
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Resolves the repository on every call; nothing is cached.
     */
    @Override
    public CatalogUseCase get() {
        return new CatalogUseCase(repositoryProvider.get());
    }

    /**
     * Each call builds a new factory around the given provider; no factory is shared between
     * calls.
     */
    public static Factory<CatalogUseCase> create(Provider<CatalogMapper> repositoryProvider) {
        return new CatalogUseCaseFactory_Factory(repositoryProvider);
    }
}
