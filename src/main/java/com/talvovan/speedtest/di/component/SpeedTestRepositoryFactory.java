/*
 * Serves DaggerSystemMonitorComponent's AppPreferences provider, the third input of its
 * SystemMonitorActionFactory. The AppComponent is copied out of the builder at construction.
 */
package com.talvovan.speedtest.di.component;

import com.talvovan.speedtest.settings.AppPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies AppPreferences: each get() call reads getServiceConfig on the AppComponent captured from
 * the builder at construction.
 */
class SpeedTestRepositoryFactory implements Factory<AppPreferences> {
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
  public AppPreferences get() {
    AppPreferences provided = appComponent.getServiceConfig();
    // A null from getServiceConfig throws NullPointerException with this message rather than
    // reaching the action factory.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
  }
}
