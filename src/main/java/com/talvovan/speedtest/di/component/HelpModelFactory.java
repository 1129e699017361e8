/*
 * Supplies a NetworkChecker by calling the AppComponent's getNetworkChecker on every get, with no
 * caching; a null result throws NullPointerException carrying the message below.
 */
package com.talvovan.speedtest.di.component;

import com.talvovan.speedtest.support.NetworkChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

class HelpModelFactory implements Factory {
    private final AppComponent module;
    final DaggerDetailsComponent outerComponent;
    final DaggerDetailsComponent.Builder builder;

    HelpModelFactory(DaggerDetailsComponent outerComponent, DaggerDetailsComponent.Builder builder) {
        this.outerComponent = outerComponent;
        this.builder = builder;
        // Taken once from the DaggerDetailsComponent builder's appComponent field, so the builder
        // must hold it before this constructor runs.
        this.module = builder.appComponent;
    }

    @Override
    public Object get() {
        return provideConfig();
    }

    public NetworkChecker provideConfig() {
        return Preconditions.checkNotNull(module.getNetworkChecker(), "Cannot return null from a non-@Nullable component method");
    }
}
