package com.talvovan.speedtest.di.component;

import com.talvovan.speedtest.domain.repository.WifiRepository;

/**
 * Supplies the WifiRepository from getSpeedTestRepository on the AppComponent captured at
 * construction; each b() call asks again.
 */
class DomainFactory implements b.a.b_2<WifiRepository> {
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
  public WifiRepository b() {
    WifiRepository provided = appComponent.getSpeedTestRepository();
    return b.a.d_2.a(provided, "Cannot return null from a non-@Nullable component method");
  }
}
