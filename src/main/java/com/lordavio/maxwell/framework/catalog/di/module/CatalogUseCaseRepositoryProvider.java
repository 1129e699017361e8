/*
 * Factory that supplies a CatalogMapper: each get() takes a CatalogRepositoryImpl from the
 * Provider and routes it through CatalogModule.bindCatalogMapper, which returns the same object
 * typed as CatalogMapper.
 */
package com.lordavio.maxwell.framework.catalog.di.module;

import com.lordavio.maxwell.framework.catalog.data.CatalogRepositoryImpl;
import com.lordavio.maxwell.framework.catalog.domain.repository.CatalogMapper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CatalogUseCaseRepositoryProvider implements Factory<CatalogMapper> {
  private final CatalogModule module;

  private final Provider<CatalogRepositoryImpl> provider;

  public CatalogUseCaseRepositoryProvider(
      CatalogModule module, Provider<CatalogRepositoryImpl> provider) {
    // Asserts run only when enabled on the JVM, so by default a null module or provider is stored
    // and fails in get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public CatalogMapper get() {
    // checkNotNull turns a null binding result into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.bindCatalogMapper(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CatalogMapper> create(
      CatalogModule module, Provider<CatalogRepositoryImpl> provider) {
    return new CatalogUseCaseRepositoryProvider(module, provider);
  }
}
