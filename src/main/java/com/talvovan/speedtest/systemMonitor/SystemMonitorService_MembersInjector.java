package com.talvovan.speedtest.systemMonitor;

/**
 * Assigns SystemMonitorService.actionFactory from the provider; SystemMonitorService.inject runs
 * this during onCreate.
 */
public final class SystemMonitorService_MembersInjector implements b.b_2<SystemMonitorService> {

    private final d.a.a_2<SystemMonitorActionFactory> actionFactoryProvider;

    public SystemMonitorService_MembersInjector(d.a.a_2<SystemMonitorActionFactory> actionFactoryProvider) {
        assert actionFactoryProvider != null;
        this.actionFactoryProvider = actionFactoryProvider;
    }

    @Override
    public void a(SystemMonitorService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection takes a new value from the provider, so each service instance gets its
        // own assignment.
        instance.actionFactory = actionFactoryProvider.b();
    }

    public static b.b_2<SystemMonitorService> create(d.a.a_2<SystemMonitorActionFactory> actionFactoryProvider) {
        return new SystemMonitorService_MembersInjector(actionFactoryProvider);
    }

}
