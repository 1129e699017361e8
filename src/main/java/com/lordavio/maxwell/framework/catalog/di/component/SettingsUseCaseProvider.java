package com.lordavio.maxwell.framework.catalog.di.component;

import com.lordavio.maxwell.framework.catalog.domain.usecase.SettingsUseCase;

/**
 * Supplies the app component's settings use case to the activity component.
 */
final class SettingsUseCaseProvider implements b.a.b_2<SettingsUseCase> {
  private final AppComponent appComponent;

  SettingsUseCaseProvider(DaggerCatalogActivityComponent.Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public SettingsUseCase b() {
    // Asks the app component on every call and keeps no result, so the app component decides
    // whether instances are reused.
    return b.a.d_2.a(
        appComponent.settingsUseCase(),
        "Cannot return null from a non-@Nullable component method");
  }
}
