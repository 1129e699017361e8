/*
 * Provides the NetworkChecker that DaggerNetworkCheckComponent shares among
 * WifiStateUseCaseProvider, the presenter factory and the activity injector, calling the
 * AppComponent's getNetworkChecker on each get.
 */
package com.talvovan.speedtest.di.component;

import com.talvovan.speedtest.support.NetworkChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

class NetworkCheckModelFactory implements Factory {
    private final AppComponent module;

    final DaggerNetworkCheckComponent outerComponent;

    final DaggerNetworkCheckComponent.Builder builder;

    NetworkCheckModelFactory(DaggerNetworkCheckComponent outerComponent,
                             final DaggerNetworkCheckComponent.Builder builder) {
        this.outerComponent = outerComponent;
        this.builder = builder;
        this.module = builder.module;
    }

    @Override
    public Object get() {
        return provideConfig();
    }

    public NetworkChecker provideConfig() {
        // Nothing is cached, so each consumer's request reaches the AppComponent; a null return
        // throws NullPointerException.
        return Preconditions.checkNotNull(module.getNetworkChecker(), "Cannot return null from a non-@Nullable component method");
    }
}
