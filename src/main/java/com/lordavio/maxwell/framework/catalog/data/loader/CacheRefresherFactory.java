package com.lordavio.maxwell.framework.catalog.data.loader;

public final class CacheRefresherFactory
    implements dagger.internal.Factory {

  private final javax.inject.Provider<CacheAwareAppsLoader> loaderProvider;
  private final javax.inject.Provider<ConcatAppsLoader> concatLoaderProvider;

  public CacheRefresherFactory(javax.inject.Provider<CacheAwareAppsLoader> loaderProvider,
      javax.inject.Provider<ConcatAppsLoader> concatLoaderProvider) {
    // These asserts run only when assertions are enabled.
    assert loaderProvider != null;
    this.loaderProvider = loaderProvider;
    assert concatLoaderProvider != null;
    this.concatLoaderProvider = concatLoaderProvider;
  }

  public CacheRefresher get() {
    // CacheRefresher receives concatLoaderProvider wrapped by DoubleCheck.lazy, not a ConcatAppsLoader.
    // It calls get() on it only inside its refresh branch.
    return new CacheRefresher(loaderProvider.get(), dagger.internal.DoubleCheck.lazy(concatLoaderProvider));
  }

  public static dagger.internal.Factory<CacheRefresher> create(javax.inject.Provider<CacheAwareAppsLoader> loaderProvider,
      javax.inject.Provider<ConcatAppsLoader> concatLoaderProvider) {
    return new CacheRefresherFactory(loaderProvider, concatLoaderProvider);
  }
}
