/*
 * Adapts the app component's context() accessor into a Dagger Factory, which the activity
 * component uses for both of its adapters.
 */
package com.lordavio.maxwell.framework.catalog.di.component;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the app component's context to the activity component.
 */
final class ContextProvider implements Factory<Context> {
  private final AppComponent appComponent;

  ContextProvider(DaggerCatalogActivityComponent.Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public Context get() {
    // Delegates on every get(); a null context throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        appComponent.context(), "Cannot return null from a non-@Nullable component method");
  }
}
