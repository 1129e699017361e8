/*
 * Assigns the service's actionFactory field by calling the provider on each injectMembers call.
 */
package com.talvovan.speedtest.systemMonitor;

public final class SystemMonitorService_MembersInjector implements dagger.MembersInjector<SystemMonitorService> {

    private final javax.inject.Provider<SystemMonitorActionFactory> actionFactoryProvider;

    public SystemMonitorService_MembersInjector(javax.inject.Provider<SystemMonitorActionFactory> actionFactoryProvider) {
        // Checked only when assertions are enabled.
        assert actionFactoryProvider != null;
        this.actionFactoryProvider = actionFactoryProvider;
    }

    @Override
    public void injectMembers(SystemMonitorService instance) {
        // A null service is rejected with NullPointerException before the provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.actionFactory = actionFactoryProvider.get();
    }

    public static dagger.MembersInjector<SystemMonitorService> create(javax.inject.Provider<SystemMonitorActionFactory> actionFactoryProvider) {
        return new SystemMonitorService_MembersInjector(actionFactoryProvider);
    }

}
