package com.talvovan.speedtest.systemMonitor;

import com.talvovan.speedtest.domain.usecase.WifiByIndexUseCase;
import com.talvovan.speedtest.settings.AppPreferences;
import com.lordavio.net.SchedulingTransformer;

public final class SystemMonitorActionFactory_Factory implements b.a.b_2 {

    private final d.a.a_2<SchedulingTransformer> interactorProvider;
    private final d.a.a_2<WifiByIndexUseCase> wifiRepositoryProvider;
    private final d.a.a_2<AppPreferences> settingsProvider;

    @Override
    public Object b() {
        return newActionFactory();
    }

    public SystemMonitorActionFactory_Factory(d.a.a_2<SchedulingTransformer> interactorProvider, d.a.a_2<WifiByIndexUseCase> wifiRepositoryProvider, d.a.a_2<AppPreferences> settingsProvider) {
        // These asserts only fire when assertions are enabled; otherwise a null provider is stored
        // as is.
        assert interactorProvider != null;
        this.interactorProvider = interactorProvider;
        assert wifiRepositoryProvider != null;
        this.wifiRepositoryProvider = wifiRepositoryProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    public SystemMonitorActionFactory newActionFactory() {
        // The AppPreferences is resolved once, here, while the other two providers are passed on
        // and resolved only when createAction builds an action.
        return new SystemMonitorActionFactory(b.a.a_2.b(interactorProvider), b.a.a_2.b(wifiRepositoryProvider), settingsProvider.b());
    }

    public static b.a.b_2<SystemMonitorActionFactory> create(d.a.a_2<SchedulingTransformer> interactorProvider, d.a.a_2<WifiByIndexUseCase> wifiRepositoryProvider, d.a.a_2<AppPreferences> settingsProvider) {
        return new SystemMonitorActionFactory_Factory(interactorProvider, wifiRepositoryProvider, settingsProvider);
    }

}
