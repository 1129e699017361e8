/*
 * Factory that builds a new CurrentWifiUseCase on every get(), each with whatever repository the
 * provider returns at that moment.
 */
package com.talvovan.speedtest.domain.usecase;

import com.talvovan.speedtest.domain.repository.WifiRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CurrentWifiUseCaseProvider implements Factory<CurrentWifiUseCase> {

    private final Provider<WifiRepository> repositoryProvider;

    public CurrentWifiUseCaseProvider(Provider<WifiRepository> repositoryProvider) {
        // This is checked only when assertions are enabled; a null provider otherwise fails with
        // NullPointerException at the first get().
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CurrentWifiUseCase get() {
        return createUseCase();
    }

    public CurrentWifiUseCase createUseCase() {
        return new CurrentWifiUseCase(repositoryProvider.get());
    }

    public static Factory<CurrentWifiUseCase> create(Provider<WifiRepository> repositoryProvider) {
        return new CurrentWifiUseCaseProvider(repositoryProvider);
    }

}
