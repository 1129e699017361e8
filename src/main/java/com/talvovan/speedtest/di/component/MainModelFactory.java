/*
 * Provides DaggerMainComponent's NetworkChecker, which feeds both WifiPresenter and
 * DashboardFragment, by asking the AppComponent on each get; a null answer throws
 * NullPointerException.
 */
package com.talvovan.speedtest.di.component;

import com.talvovan.speedtest.support.NetworkChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

class MainModelFactory implements Factory {
    private final AppComponent module;
    final DaggerMainComponent outerComponent;
    final DaggerMainComponent.Builder builder;

    MainModelFactory(DaggerMainComponent outerComponent, DaggerMainComponent.Builder builder) {
        this.outerComponent = outerComponent;
        this.builder = builder;
        // Read once from the builder, whose build method has already rejected a missing
        // AppComponent.
        this.module = builder.module;
    }

    @Override
    public Object get() {
        return provideConfig();
    }

    public NetworkChecker provideConfig() {
        return Preconditions.checkNotNull(module.getNetworkChecker(), "Cannot return null from a non-@Nullable component method");
    }
}
