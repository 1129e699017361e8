/*
 * Returns the SchedulingTransformer that DaggerMainComponent passes to WifiPresenter, fetched from
 * the AppComponent's getBoardRepository on every get without caching.
 */
package com.talvovan.speedtest.di.component;

import com.lordavio.net.SchedulingTransformer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

class MainNetworkClientFactory implements Factory {
    private final AppComponent module;
    final DaggerMainComponent outerComponent;
    final DaggerMainComponent.Builder builder;

    MainNetworkClientFactory(DaggerMainComponent outerComponent, DaggerMainComponent.Builder builder) {
        this.outerComponent = outerComponent;
        this.builder = builder;
        this.module = builder.module;
    }

    @Override
    public Object get() {
        return provideNetworkClient();
    }

    public SchedulingTransformer provideNetworkClient() {
        // A null from getBoardRepository throws NullPointerException with this message rather than
        // reaching the presenter.
        return Preconditions.checkNotNull(module.getBoardRepository(), "Cannot return null from a non-@Nullable component method");
    }
}
