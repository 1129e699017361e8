package com.lordavio.maxwell.framework.catalog.data.loader;

import com.lordavio.pagination.PageLoaderState;
import com.lordavio.maxwell.framework.catalog.data.cache2.CatalogCache;

/**
 * Creates the loader with the expiry policy and the cache. get() returns the loader after passing
 * it to b.a.c_2.a along with membersInjector.
 */
public final class CachedAppsLoaderFactory
    implements b.a.b_2 {

  private final b.b_2<CacheAwareAppsLoader> membersInjector;
  private final d.a.a_2<PageLoaderState> expiryPolicyProvider;
  private final d.a.a_2<CatalogCache> cacheProvider;

  public CachedAppsLoaderFactory(b.b_2<CacheAwareAppsLoader> membersInjector,
      d.a.a_2<PageLoaderState> expiryPolicyProvider, d.a.a_2<CatalogCache> cacheProvider) {
    // These asserts run only when assertions are enabled. A null provider would otherwise surface
    // inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert expiryPolicyProvider != null;
    this.expiryPolicyProvider = expiryPolicyProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  @Override public Object b() {
    return get();
  }

  public CacheAwareAppsLoader get() {
    return b.a.c_2.a(membersInjector,
        new CacheAwareAppsLoader(expiryPolicyProvider.b(), cacheProvider.b()));
  }

  public static b.a.b_2<CacheAwareAppsLoader> create(b.b_2<CacheAwareAppsLoader> membersInjector,
      d.a.a_2<PageLoaderState> expiryPolicyProvider, d.a.a_2<CatalogCache> cacheProvider) {
    return new CachedAppsLoaderFactory(membersInjector, expiryPolicyProvider, cacheProvider);
  }
}
