/*
 * Factory that produces a new WifiUseCase, whose execute deletes by id, on each get(), using the
 * repository its provider supplies.
 */
package com.talvovan.speedtest.domain.usecase;

import com.talvovan.speedtest.domain.repository.WifiRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WifiUseCaseProvider implements Factory<WifiUseCase> {

    private final Provider<WifiRepository> repositoryProvider;

    public WifiUseCaseProvider(Provider<WifiRepository> repositoryProvider) {
        // This runs only with assertions enabled; otherwise a null provider is stored and get()
        // then throws NullPointerException.
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public WifiUseCase get() {
        return createUseCase();
    }

    public WifiUseCase createUseCase() {
        return new WifiUseCase(repositoryProvider.get());
    }

    public static Factory<WifiUseCase> create(Provider<WifiRepository> repositoryProvider) {
        return new WifiUseCaseProvider(repositoryProvider);
    }

}
