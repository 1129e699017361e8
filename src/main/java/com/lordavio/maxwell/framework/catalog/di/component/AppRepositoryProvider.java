/*
 * Adapts the app component's appRepository() accessor into a Dagger Factory, so the activity
 * component can hand it to the presenter factory.
 */
package com.lordavio.maxwell.framework.catalog.di.component;

import com.lordavio.maxwell.framework.catalog.domain.usecase.AppRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the app component's app repository to the activity component.
 */
final class AppRepositoryProvider implements Factory<AppRepository> {
  private final AppComponent appComponent;

  AppRepositoryProvider(DaggerCatalogActivityComponent.Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public AppRepository get() {
    // Calls the app component on each get(), so any caching comes from DaggerAppComponent's
    // DoubleCheck provider; a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        appComponent.appRepository(),
        "Cannot return null from a non-@Nullable component method");
  }
}
