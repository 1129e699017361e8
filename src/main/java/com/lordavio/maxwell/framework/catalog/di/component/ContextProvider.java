package com.lordavio.maxwell.framework.catalog.di.component;

import android.content.Context;

/**
 * Supplies the app component's context to the activity component.
 */
final class ContextProvider implements b.a.b_2<Context> {
  private final AppComponent appComponent;

  ContextProvider(DaggerCatalogActivityComponent.Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public Context b() {
    // Queried on each call. Nothing is cached here, so the app component controls which context is
    // returned.
    return b.a.d_2.a(
        appComponent.context(), "Cannot return null from a non-@Nullable component method");
  }
}
