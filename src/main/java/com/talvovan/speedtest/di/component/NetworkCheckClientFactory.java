/*
 * Supplies the SchedulingTransformer passed to NetworkCheckPresenter by asking the AppComponent's
 * getBoardRepository on every get, without caching; a null result throws NullPointerException.
 */
package com.talvovan.speedtest.di.component;

import com.lordavio.net.SchedulingTransformer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

class NetworkCheckClientFactory implements Factory {
    private final AppComponent module;

    final DaggerNetworkCheckComponent outerComponent;

    final DaggerNetworkCheckComponent.Builder builder;

    NetworkCheckClientFactory(DaggerNetworkCheckComponent outerComponent,
                              final DaggerNetworkCheckComponent.Builder builder) {
        this.outerComponent = outerComponent;
        this.builder = builder;
        // Read at construction from the builder, which build has already checked for a null
        // AppComponent.
        this.module = builder.module;
    }

    @Override
    public Object get() {
        return provideNetworkClient();
    }

    public SchedulingTransformer provideNetworkClient() {
        return Preconditions.checkNotNull(module.getBoardRepository(), "Cannot return null from a non-@Nullable component method");
    }
}
