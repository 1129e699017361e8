/*
 * Hands NetworkChangeIntentService's injector a NetworkChecker obtained from the AppComponent's
 * getNetworkChecker each time get runs; nothing is stored between calls.
 */
package com.talvovan.speedtest.di.component;

import com.talvovan.speedtest.support.NetworkChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

class NetworkChangeModelFactory implements Factory {
  private final AppComponent module;

  final DaggerNetworkChangeComponent outerComponent;

  final DaggerNetworkChangeComponent.Builder builder;

  NetworkChangeModelFactory(DaggerNetworkChangeComponent outerComponent,
                            final DaggerNetworkChangeComponent.Builder builder) {
    this.outerComponent = outerComponent;
    this.builder = builder;
    // Copies the module reference from the builder now, so the builder must already hold a
    // non-null AppComponent, as build guarantees.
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
