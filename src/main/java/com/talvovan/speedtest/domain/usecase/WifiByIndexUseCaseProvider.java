/*
 * Factory that creates a new WifiByIndexUseCase per get(), fetching the repository from its
 * provider on each call.
 */
package com.talvovan.speedtest.domain.usecase;

import com.talvovan.speedtest.domain.repository.WifiRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WifiByIndexUseCaseProvider implements Factory<WifiByIndexUseCase> {

    private final Provider<WifiRepository> repositoryProvider;

    public WifiByIndexUseCaseProvider(Provider<WifiRepository> repositoryProvider) {
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public WifiByIndexUseCase get() {
        return createUseCase();
    }

    public WifiByIndexUseCase createUseCase() {
        // This class keeps no repository of its own, so whether use cases share one depends
        // entirely on the provider.
        return new WifiByIndexUseCase(repositoryProvider.get());
    }

    public static Factory<WifiByIndexUseCase> create(Provider<WifiRepository> repositoryProvider) {
        return new WifiByIndexUseCaseProvider(repositoryProvider);
    }

}
