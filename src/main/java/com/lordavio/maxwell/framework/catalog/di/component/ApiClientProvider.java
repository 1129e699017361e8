package com.lordavio.maxwell.framework.catalog.di.component;

import com.lordavio.net.SchedulingTransformer;

/**
 * Supplies the app component's scheduling transformer to the activity component.
 */
final class ApiClientProvider implements b.a.b_2<SchedulingTransformer> {
  private final AppComponent appComponent;

  ApiClientProvider(DaggerCatalogActivityComponent.Builder builder) {
    // Captures the builder's appComponent once. build() has already rejected null, and later
    // builder changes are not seen.
    this.appComponent = builder.appComponent;
  }

  @Override
  public SchedulingTransformer b() {
    return b.a.d_2.a(
        appComponent.apiClient(),
        "Cannot return null from a non-@Nullable component method");
  }
}
