/*
 * Exposes the application context held by AppContextModule as a Factory of Context; the module
 * reads it once at construction, so each get() returns that same object after a null check.
 */
package com.lordavio.maxwell.framework.catalog.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextProvider implements Factory<Context> {
  private final AppContextModule module;

  public ContextProvider(AppContextModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.getAppContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppContextModule module) {
    return new ContextProvider(module);
  }
}
