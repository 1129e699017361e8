package com.lordavio.maxwell.framework.catalog.data.cache2;

import android.content.Context;

import com.lordavio.mapping.BiMapper;
import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;

/**
 * get() builds a new RealmCatalogCache each time, using the current values from both providers.
 */
public final class RealmCatalogCacheFactory
    implements b.a.b_2 {

  private final d.a.a_2<Context> contextProvider;
  private final d.a.a_2<BiMapper<RealmCatalogApp, CatalogAppEntity>> entityConverterProvider;

  public RealmCatalogCacheFactory(d.a.a_2<Context> contextProvider,
      d.a.a_2<BiMapper<RealmCatalogApp, CatalogAppEntity>> entityConverterProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider fails later,
    // when get() calls b() on it.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert entityConverterProvider != null;
    this.entityConverterProvider = entityConverterProvider;
  }

  @Override public Object b() {
    return get();
  }

  public RealmCatalogCache get() {
    return new RealmCatalogCache(contextProvider.b(), entityConverterProvider.b());
  }

  public static b.a.b_2<RealmCatalogCache> create(d.a.a_2<Context> contextProvider,
      d.a.a_2<BiMapper<RealmCatalogApp, CatalogAppEntity>> entityConverterProvider) {
    return new RealmCatalogCacheFactory(contextProvider, entityConverterProvider);
  }
}
