/*
 * Dagger factory that builds a new RealmCatalogCache on each get(), taking a context and an entity
 * converter from its two providers at that moment. The static create() only wraps the providers,
 * and nothing is resolved until get() runs.
 */
package com.lordavio.maxwell.framework.catalog.data.cache2;

import android.content.Context;

import com.lordavio.mapping.BiMapper;
import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RealmCatalogCacheFactory
    implements Factory<RealmCatalogCache> {

  private final Provider<Context> contextProvider;
  private final Provider<BiMapper<RealmCatalogApp, CatalogAppEntity>> entityConverterProvider;

  public RealmCatalogCacheFactory(Provider<Context> contextProvider,
      Provider<BiMapper<RealmCatalogApp, CatalogAppEntity>> entityConverterProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider fails later,
    // when get() calls get() on it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert entityConverterProvider != null;
    this.entityConverterProvider = entityConverterProvider;
  }

  public RealmCatalogCache get() {
    // Each call builds a fresh cache and so a fresh RealmConfiguration; any sharing of one
    // instance has to come from scoping around this factory.
    return new RealmCatalogCache(contextProvider.get(), entityConverterProvider.get());
  }

  public static Factory<RealmCatalogCache> create(Provider<Context> contextProvider,
      Provider<BiMapper<RealmCatalogApp, CatalogAppEntity>> entityConverterProvider) {
    return new RealmCatalogCacheFactory(contextProvider, entityConverterProvider);
  }
}
