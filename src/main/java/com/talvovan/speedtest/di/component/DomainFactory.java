/*
 * Serves DaggerSystemMonitorComponent's WifiRepository provider, the input of its by-index use
 * case. The AppComponent is copied from the builder when this factory is constructed.
 */
package com.talvovan.speedtest.di.component;

import com.talvovan.speedtest.domain.repository.WifiRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the WifiRepository from getSpeedTestRepository on the AppComponent captured at
 * construction; each get() call asks again.
 */
class DomainFactory implements Factory<WifiRepository> {
  final DaggerSystemMonitorComponent component;

  final DaggerSystemMonitorComponent.Builder builder;

  private final AppComponent appComponent;

  DomainFactory(
      DaggerSystemMonitorComponent component, DaggerSystemMonitorComponent.Builder builder) {
    this.component = component;
    this.builder = builder;

    this.appComponent = builder.appComponent;
  }

  @Override
  public WifiRepository get() {
    WifiRepository provided = appComponent.getSpeedTestRepository();
    // Throws NullPointerException with this message when the AppComponent returns null.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
  }
}
