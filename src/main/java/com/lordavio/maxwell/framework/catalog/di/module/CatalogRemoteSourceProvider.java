/*
 * Factory that supplies a CatalogCache: each get() takes a RealmCatalogCache from the Provider and
 * passes it through CatalogModule.bindRemoteSource, which returns the same object typed as
 * CatalogCache.
 */
package com.lordavio.maxwell.framework.catalog.di.module;

import com.lordavio.maxwell.framework.catalog.data.cache2.CatalogCache;
import com.lordavio.maxwell.framework.catalog.data.cache2.RealmCatalogCache;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CatalogRemoteSourceProvider implements Factory<CatalogCache> {
  private final CatalogModule module;

  private final Provider<RealmCatalogCache> provider;

  public CatalogRemoteSourceProvider(
      CatalogModule module, Provider<RealmCatalogCache> provider) {
    // These asserts check nothing unless assertions are enabled, in which case a null module or
    // provider is stored and fails in get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public CatalogCache get() {
    // checkNotNull throws NullPointerException with this message if the binding yields null.
    return Preconditions.checkNotNull(
        module.bindRemoteSource(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CatalogCache> create(
      CatalogModule module, Provider<RealmCatalogCache> provider) {
    return new CatalogRemoteSourceProvider(module, provider);
  }
}
