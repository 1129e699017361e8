/*
 * Provides the WifiRepository for NetworkChangeIntentService, forwarding every get to the
 * AppComponent's getSpeedTestRepository and keeping no copy of the result.
 */
package com.talvovan.speedtest.di.component;

import com.talvovan.speedtest.domain.repository.WifiRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

class NetworkChangeUseCaseFactory implements Factory {
  private final AppComponent module;

  final DaggerNetworkChangeComponent outerComponent;

  final DaggerNetworkChangeComponent.Builder builder;

  NetworkChangeUseCaseFactory(DaggerNetworkChangeComponent outerComponent,
                              final DaggerNetworkChangeComponent.Builder builder) {
    this.outerComponent = outerComponent;
    this.builder = builder;
    // Set once from the builder; DaggerNetworkChangeComponent constructs this only inside
    // initialize, after build has rejected a missing module.
    this.module = builder.module;
  }

  @Override
  public Object get() {
    return provideUseCase();
  }

  public WifiRepository provideUseCase() {
    return Preconditions.checkNotNull(module.getSpeedTestRepository(), "Cannot return null from a non-@Nullable component method");
  }
}
