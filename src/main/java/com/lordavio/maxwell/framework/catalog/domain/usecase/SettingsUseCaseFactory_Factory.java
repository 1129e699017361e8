/*
 * Dagger factory for SettingsUseCase. It holds a CatalogMapper provider, and each get call asks
 * that provider for a repository and builds a new use case around it.
 */
package com.lordavio.maxwell.framework.catalog.domain.usecase;

import com.lordavio.maxwell.framework.catalog.domain.repository.CatalogMapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingsUseCaseFactory_Factory implements Factory<SettingsUseCase> {

    private final Provider<CatalogMapper> repositoryProvider;

    public SettingsUseCaseFactory_Factory(Provider<CatalogMapper> repositoryProvider) {
        // Checked only when assertions are enabled.
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Resolves the repository on every call; nothing is cached.
     */
    @Override
    public SettingsUseCase get() {
        return new SettingsUseCase(repositoryProvider.get());
    }

    /**
     * Static entry point that does the same as the constructor but returns only the Factory
     * interface, so callers depend on nothing else.
     */
    public static Factory<SettingsUseCase> create(Provider<CatalogMapper> repositoryProvider) {
        return new SettingsUseCaseFactory_Factory(repositoryProvider);
    }
}
