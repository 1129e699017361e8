/*
 * Adapts the app component's apiClient() accessor into a Dagger Factory, so that
 * DaggerCatalogActivityComponent can pass it to its presenter factory.
 */
package com.lordavio.maxwell.framework.catalog.di.component;

import com.lordavio.net.SchedulingTransformer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the app component's scheduling transformer to the activity component.
 */
final class ApiClientProvider implements Factory<SchedulingTransformer> {
  private final AppComponent appComponent;

  ApiClientProvider(DaggerCatalogActivityComponent.Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public SchedulingTransformer get() {
    // Asks the app component again on every get(), and throws NullPointerException with this
    // message if the accessor returns null.
    return Preconditions.checkNotNull(
        appComponent.apiClient(),
        "Cannot return null from a non-@Nullable component method");
  }
}
