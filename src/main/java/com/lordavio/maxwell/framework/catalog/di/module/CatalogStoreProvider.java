/*
 * Factory over CatalogModule.provideStore; because that method memoizes, every get() on factories
 * sharing one module returns the same PageLoaderState, created on the first call.
 */
package com.lordavio.maxwell.framework.catalog.di.module;

import com.lordavio.pagination.PageLoaderState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CatalogStoreProvider implements Factory<PageLoaderState> {
  private final CatalogModule module;

  public CatalogStoreProvider(CatalogModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PageLoaderState get() {
    // A constructor never yields null, so this check passes once provideStore has assigned the
    // store.
    return Preconditions.checkNotNull(
        module.provideStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PageLoaderState> create(CatalogModule module) {
    return new CatalogStoreProvider(module);
  }
}
