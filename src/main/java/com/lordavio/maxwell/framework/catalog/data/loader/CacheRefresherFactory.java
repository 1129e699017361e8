/*
 * Dagger factory that builds a CacheRefresher from a cache-aware loader, taken at once, and a lazy
 * handle to the concat loader. The static create() only stores the two providers.
 */
package com.lordavio.maxwell.framework.catalog.data.loader;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CacheRefresherFactory
    implements Factory<CacheRefresher> {

  private final Provider<CacheAwareAppsLoader> loaderProvider;
  private final Provider<ConcatAppsLoader> concatLoaderProvider;

  public CacheRefresherFactory(Provider<CacheAwareAppsLoader> loaderProvider,
      Provider<ConcatAppsLoader> concatLoaderProvider) {
    assert loaderProvider != null;
    this.loaderProvider = loaderProvider;
    assert concatLoaderProvider != null;
    this.concatLoaderProvider = concatLoaderProvider;
  }

  /**
   * Each call makes a new refresher and a new lazy wrapper. DoubleCheck.lazy resolves its provider
   * at most once, so each refresher gets a single ConcatAppsLoader.
   */
  public CacheRefresher get() {
    // CacheRefresher receives concatLoaderProvider wrapped by DoubleCheck.lazy, not a ConcatAppsLoader.
    // It calls get() on it only inside its refresh branch.
    return new CacheRefresher(loaderProvider.get(), DoubleCheck.lazy(concatLoaderProvider));
  }

  public static Factory<CacheRefresher> create(Provider<CacheAwareAppsLoader> loaderProvider,
      Provider<ConcatAppsLoader> concatLoaderProvider) {
    return new CacheRefresherFactory(loaderProvider, concatLoaderProvider);
  }
}
