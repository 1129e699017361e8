/*
 * Every get() queries both providers again and builds a new loader. Loaders share state only where
 * the providers return shared objects. CacheExpiryPolicy instances share their timestamp
 * regardless, because it lives in preferences and not in the object.
 */
package com.lordavio.maxwell.framework.catalog.data.loader;

import com.lordavio.pagination.PageLoaderState;
import com.lordavio.maxwell.framework.catalog.data.cache2.CatalogCache;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Creates the loader with the expiry policy and the cache. get() returns the loader after passing
 * it to MembersInjectors.injectMembers along with membersInjector.
 */
public final class CachedAppsLoaderFactory
    implements Factory<CacheAwareAppsLoader> {

  private final MembersInjector<CacheAwareAppsLoader> membersInjector;
  /**
   * This is typed as PageLoaderState, the interface CacheExpiryPolicy implements, so any such
   * state can be bound here.
   */
  private final Provider<PageLoaderState> expiryPolicyProvider;
  private final Provider<CatalogCache> cacheProvider;

  public CachedAppsLoaderFactory(MembersInjector<CacheAwareAppsLoader> membersInjector,
      Provider<PageLoaderState> expiryPolicyProvider, Provider<CatalogCache> cacheProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert expiryPolicyProvider != null;
    this.expiryPolicyProvider = expiryPolicyProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
  }

  public CacheAwareAppsLoader get() {
    // injectMembers returns the same instance it was given after injecting into it, so get() hands
    // back the new loader.
    return MembersInjectors.injectMembers(membersInjector,
        new CacheAwareAppsLoader(expiryPolicyProvider.get(), cacheProvider.get()));
  }

  public static Factory<CacheAwareAppsLoader> create(MembersInjector<CacheAwareAppsLoader> membersInjector,
      Provider<PageLoaderState> expiryPolicyProvider, Provider<CatalogCache> cacheProvider) {
    return new CachedAppsLoaderFactory(membersInjector, expiryPolicyProvider, cacheProvider);
  }
}
