/*
 * Factory that creates a new WifiStateUseCase on every get(), each built around the NetworkChecker
 * its provider returns.
 */
package com.talvovan.speedtest.domain.usecase;

import com.talvovan.speedtest.support.NetworkChecker;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WifiStateUseCaseProvider implements Factory<WifiStateUseCase> {

    private final Provider<NetworkChecker> connectivityProvider;

    public WifiStateUseCaseProvider(Provider<NetworkChecker> connectivityProvider) {
        assert connectivityProvider != null;
        this.connectivityProvider = connectivityProvider;
    }

    @Override
    public WifiStateUseCase get() {
        return createUseCase();
    }

    public WifiStateUseCase createUseCase() {
        // Because the use case defers its check, the checker is first used at subscription, not
        // here when the use case is built.
        return new WifiStateUseCase(connectivityProvider.get());
    }

    public static Factory<WifiStateUseCase> create(Provider<NetworkChecker> connectivityProvider) {
        return new WifiStateUseCaseProvider(connectivityProvider);
    }

}
