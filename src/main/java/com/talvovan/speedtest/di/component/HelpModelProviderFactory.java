/*
 * Gives DaggerHelpComponent its NetworkChecker by forwarding each get to the AppComponent's
 * getNetworkChecker without caching, and rejects a null result with a NullPointerException.
 */
package com.talvovan.speedtest.di.component;

import com.talvovan.speedtest.support.NetworkChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

class HelpModelProviderFactory implements Factory {
    private final AppComponent module;
    final DaggerHelpComponent outerComponent;
    final DaggerHelpComponent.Builder builder;

    HelpModelProviderFactory(DaggerHelpComponent outerComponent, DaggerHelpComponent.Builder builder) {
        this.outerComponent = outerComponent;
        this.builder = builder;
        // Captured at construction; DaggerHelpComponent builds this only after its Builder has
        // checked that the module is non-null.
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
