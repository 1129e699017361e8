package com.talvovan.speedtest.di.component;

import com.talvovan.speedtest.settings.AppPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies AppPreferences from the AppComponent set on the settings builder. It asks
 * getServiceConfig again on every get() call and keeps nothing.
 */
class ServiceFactory implements Factory<AppPreferences> {
  final DaggerSettingsComponent component;

  final DaggerSettingsComponent.Builder builder;

  private final AppComponent appComponent;

  ServiceFactory(
      DaggerSettingsComponent component, DaggerSettingsComponent.Builder builder) {
    this.component = component;
    this.builder = builder;

    this.appComponent = builder.module;
  }

  @Override
  public AppPreferences get() {
    AppPreferences provided = appComponent.getServiceConfig();
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
  }
}
