/*
 * Factory that supplies the BiMapper between RealmCatalogApp and CatalogAppEntity: each get()
 * takes an AppEntityFactory from the Provider and passes it through
 * CatalogModule.bindEntityMapper, which returns it unchanged under the BiMapper type. Nothing here
 * caches, so whether repeated calls share one instance depends on the Provider.
 */
package com.lordavio.maxwell.framework.catalog.di.module;

import com.lordavio.mapping.BiMapper;
import com.lordavio.maxwell.framework.catalog.data.cache2.RealmCatalogApp;
import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;
import com.lordavio.maxwell.framework.catalog.data.entity.mapper.AppEntityFactory;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CatalogEntityMapperProvider implements Factory<BiMapper<RealmCatalogApp, CatalogAppEntity>> {
  private final CatalogModule module;

  private final Provider<AppEntityFactory> provider;

  public CatalogEntityMapperProvider(CatalogModule module, Provider<AppEntityFactory> provider) {
    // With assertions disabled, null arguments are accepted here and fail only when get()
    // dereferences them.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public BiMapper<RealmCatalogApp, CatalogAppEntity> get() {
    // A null from the binding method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.bindEntityMapper(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BiMapper<RealmCatalogApp, CatalogAppEntity>> create(
      CatalogModule module, Provider<AppEntityFactory> provider) {
    return new CatalogEntityMapperProvider(module, provider);
  }
}
