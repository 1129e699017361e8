package com.lordavio.maxwell.framework.catalog.data.loader;

import com.lordavio.maxwell.framework.catalog.data.local.CatalogDataSource;

/**
 * Each get() builds a new ConcatAppsLoader, taking the data source from the provider at that time.
 */
public final class ConcatAppsLoaderFactory
    implements b.a.b_2 {

  private final d.a.a_2<CatalogDataSource> sourceProvider;

  public ConcatAppsLoaderFactory(d.a.a_2<CatalogDataSource> sourceProvider) {
    assert sourceProvider != null;
    this.sourceProvider = sourceProvider;
  }

  @Override public Object b() {
    return get();
  }

  public ConcatAppsLoader get() {
    return new ConcatAppsLoader(sourceProvider.b());
  }

  public static b.a.b_2<ConcatAppsLoader> create(d.a.a_2<CatalogDataSource> sourceProvider) {
    return new ConcatAppsLoaderFactory(sourceProvider);
  }
}
