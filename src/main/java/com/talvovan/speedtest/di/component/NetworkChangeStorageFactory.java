/*
 * Supplies AppPreferences for NetworkChangeIntentService by delegating each get to the
 * AppComponent's getServiceConfig, with no caching in between.
 */
package com.talvovan.speedtest.di.component;

import com.talvovan.speedtest.settings.AppPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

class NetworkChangeStorageFactory implements Factory {
  private final AppComponent module;

  final DaggerNetworkChangeComponent outerComponent;

  final DaggerNetworkChangeComponent.Builder builder;

  NetworkChangeStorageFactory(DaggerNetworkChangeComponent outerComponent,
                              final DaggerNetworkChangeComponent.Builder builder) {
    this.outerComponent = outerComponent;
    this.builder = builder;
    this.module = builder.module;
  }

  @Override
  public Object get() {
    return provideStorage();
  }

  public AppPreferences provideStorage() {
    // A null preferences object becomes a NullPointerException here, so injection fails before the
    // service receives it.
    return Preconditions.checkNotNull(module.getServiceConfig(), "Cannot return null from a non-@Nullable component method");
  }
}
