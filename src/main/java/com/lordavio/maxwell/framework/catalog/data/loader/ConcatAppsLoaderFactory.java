/*
 * Dagger factory that builds a new ConcatAppsLoader on each get(), wired to whatever
 * CatalogDataSource the provider returns at that moment. create() only wraps the provider.
 */
package com.lordavio.maxwell.framework.catalog.data.loader;

import com.lordavio.maxwell.framework.catalog.data.local.CatalogDataSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConcatAppsLoaderFactory
    implements Factory<ConcatAppsLoader> {

  private final Provider<CatalogDataSource> sourceProvider;

  public ConcatAppsLoaderFactory(Provider<CatalogDataSource> sourceProvider) {
    // This check runs only when assertions are enabled.
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
  }

  public ConcatAppsLoader get() {
    return new ConcatAppsLoader(sourceProvider.get());
  }

  public static Factory<ConcatAppsLoader> create(Provider<CatalogDataSource> sourceProvider) {
    return new ConcatAppsLoaderFactory(sourceProvider);
  }
}
