package com.lordavio.maxwell.framework.catalog.data.loader;

public final class CacheRefresherFactory
    implements b.a.b_2 {

  private final d.a.a_2<CacheAwareAppsLoader> loaderProvider;
  private final d.a.a_2<ConcatAppsLoader> concatLoaderProvider;

  public CacheRefresherFactory(d.a.a_2<CacheAwareAppsLoader> loaderProvider,
      d.a.a_2<ConcatAppsLoader> concatLoaderProvider) {
    // These asserts run only when assertions are enabled.
    assert loaderProvider != null;
    this.loaderProvider = loaderProvider;
    assert concatLoaderProvider != null;
    this.concatLoaderProvider = concatLoaderProvider;
  }

  @Override public Object b() {
    return get();
  }

  public CacheRefresher get() {
    // CacheRefresher receives concatLoaderProvider wrapped by b.a.a_2.b, not a ConcatAppsLoader.
    // It calls b() on it only inside its refresh branch.
    return new CacheRefresher(loaderProvider.b(), b.a.a_2.b(concatLoaderProvider));
  }

  public static b.a.b_2<CacheRefresher> create(d.a.a_2<CacheAwareAppsLoader> loaderProvider,
      d.a.a_2<ConcatAppsLoader> concatLoaderProvider) {
    return new CacheRefresherFactory(loaderProvider, concatLoaderProvider);
  }
}
