package com.talvovan.speedtest.di.component;

import com.talvovan.speedtest.settings.AppPreferences;

/**
 * Supplies AppPreferences from the AppComponent set on the settings builder. It asks
 * getServiceConfig again on every b() call and keeps nothing.
 */
class ServiceFactory implements b.a.b_2<AppPreferences> {
  final DaggerSettingsComponent component;

  final DaggerSettingsComponent.Builder builder;

  private final AppComponent appComponent;

  ServiceFactory(
      DaggerSettingsComponent component, DaggerSettingsComponent.Builder builder) {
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
