/*
 * Supplies SystemMonitorActionFactory instances from three providers. Each get call builds a new
 * factory. The transformer and use case providers are wrapped by DoubleCheck.lazy, so they are
 * resolved on first use and then cached, while the preferences are fetched right away.
 */
package com.talvovan.speedtest.systemMonitor;

import com.talvovan.speedtest.domain.usecase.WifiByIndexUseCase;
import com.talvovan.speedtest.settings.AppPreferences;
import com.lordavio.net.SchedulingTransformer;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SystemMonitorActionFactory_Factory implements Factory {

    private final Provider<SchedulingTransformer> interactorProvider;
    private final Provider<WifiByIndexUseCase> wifiRepositoryProvider;
    private final Provider<AppPreferences> settingsProvider;

    @Override
    public Object get() {
        return newActionFactory();
    }

    public SystemMonitorActionFactory_Factory(Provider<SchedulingTransformer> interactorProvider, Provider<WifiByIndexUseCase> wifiRepositoryProvider, Provider<AppPreferences> settingsProvider) {
        // These null checks run only when Java assertions are enabled; otherwise a null provider
        // is stored and fails later, when it is used.
        assert interactorProvider != null;
        this.interactorProvider = interactorProvider;
        assert wifiRepositoryProvider != null;
        this.wifiRepositoryProvider = wifiRepositoryProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    public SystemMonitorActionFactory newActionFactory() {
        return new SystemMonitorActionFactory(DoubleCheck.lazy(interactorProvider), DoubleCheck.lazy(wifiRepositoryProvider), settingsProvider.get());
    }

    /**
     * Static helper that only wraps the constructor.
     */
    public static Factory<SystemMonitorActionFactory> create(Provider<SchedulingTransformer> interactorProvider, Provider<WifiByIndexUseCase> wifiRepositoryProvider, Provider<AppPreferences> settingsProvider) {
        return new SystemMonitorActionFactory_Factory(interactorProvider, wifiRepositoryProvider, settingsProvider);
    }

}
