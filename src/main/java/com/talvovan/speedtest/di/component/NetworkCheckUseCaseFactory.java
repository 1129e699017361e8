/*
 * Gives NetworkCheckPresenter its WifiRepository by delegating each get to the AppComponent's
 * getSpeedTestRepository, storing nothing between calls.
 */
package com.talvovan.speedtest.di.component;

import com.talvovan.speedtest.domain.repository.WifiRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

class NetworkCheckUseCaseFactory implements Factory {
    private final AppComponent module;

    final DaggerNetworkCheckComponent outerComponent;

    final DaggerNetworkCheckComponent.Builder builder;

    NetworkCheckUseCaseFactory(DaggerNetworkCheckComponent outerComponent,
                               final DaggerNetworkCheckComponent.Builder builder) {
        this.outerComponent = outerComponent;
        this.builder = builder;
        // The module is copied from the builder when this is created in initialize, so it must
        // already be non-null.
        this.module = builder.module;
    }

    @Override
    public Object get() {
        return provideUseCase();
    }

    public WifiRepository provideUseCase() {
        // A null repository throws NullPointerException with this message.
        return Preconditions.checkNotNull(module.getSpeedTestRepository(), "Cannot return null from a non-@Nullable component method");
    }
}
