/*
 * Adapts the app component's settingsUseCase() accessor into a Dagger Factory, so the activity
 * component can pass it to the presenter factory.
 */
package com.lordavio.maxwell.framework.catalog.di.component;

import com.lordavio.maxwell.framework.catalog.domain.usecase.SettingsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the app component's settings use case to the activity component.
 */
final class SettingsUseCaseProvider implements Factory<SettingsUseCase> {
  private final AppComponent appComponent;

  SettingsUseCaseProvider(DaggerCatalogActivityComponent.Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public SettingsUseCase get() {
    // Calls the app component on each get() and throws NullPointerException with this message if
    // the accessor returns null.
    return Preconditions.checkNotNull(
        appComponent.settingsUseCase(),
        "Cannot return null from a non-@Nullable component method");
  }
}
