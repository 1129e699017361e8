/*
 * Factory that supplies the Mapper from CatalogAppEntity to CatalogApp: each get() asks the
 * Provider for a CatalogEntityMapper and routes it through CatalogModule.bindAppMapper, which
 * returns the same object typed as the Mapper interface. The module and provider are held for the
 * factory's lifetime and consulted on every call.
 */
package com.lordavio.maxwell.framework.catalog.di.module;

import com.lordavio.mapping.Mapper;
import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;
import com.lordavio.maxwell.framework.catalog.data.entity.mapper.CatalogEntityMapper;
import com.lordavio.maxwell.framework.catalog.domain.model.CatalogApp;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CatalogAppMapperProvider implements Factory<Mapper<CatalogAppEntity, CatalogApp>> {
  private final CatalogModule module;

  private final Provider<CatalogEntityMapper> provider;

  public CatalogAppMapperProvider(CatalogModule module, Provider<CatalogEntityMapper> provider) {
    // Assertions are off unless the JVM enables them, so a null here is normally stored and only
    // surfaces as an exception in get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public Mapper<CatalogAppEntity, CatalogApp> get() {
    // checkNotNull turns a null binding result into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.bindAppMapper(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Mapper<CatalogAppEntity, CatalogApp>> create(
      CatalogModule module, Provider<CatalogEntityMapper> provider) {
    return new CatalogAppMapperProvider(module, provider);
  }
}
