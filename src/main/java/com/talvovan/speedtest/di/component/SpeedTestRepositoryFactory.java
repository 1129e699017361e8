package com.talvovan.speedtest.di.component;

import com.talvovan.speedtest.settings.AppPreferences;

/**
 * Supplies AppPreferences: each b() call reads getServiceConfig on the AppComponent captured from
 * the builder at construction.
 */
class SpeedTestRepositoryFactory implements b.a.b_2<AppPreferences> {
  final DaggerSystemMonitorComponent component;

  final DaggerSystemMonitorComponent.Builder builder;

  private final AppComponent appComponent;

  SpeedTestRepositoryFactory(
      DaggerSystemMonitorComponent component, DaggerSystemMonitorComponent.Builder builder) {
    this.component = component;
    this.builder = builder;

    this.appComponent = builder.appComponent;
  }

  @Override
  public AppPreferences b() {
    AppPreferences provided = appComponent.getServiceConfig();
    return b.a.d_2.a(provided, "Cannot return null from a non-@Nullable component method");
  }
}
