/*
 * Factory that supplies a CatalogDataSource: each get() pulls a CatalogDao from the Provider and
 * routes it through CatalogModule.bindDataSource, which returns it unchanged under the
 * CatalogDataSource type.
 */
package com.lordavio.maxwell.framework.catalog.di.module;

import com.lordavio.maxwell.framework.catalog.data.local.CatalogDao;
import com.lordavio.maxwell.framework.catalog.data.local.CatalogDataSource;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CatalogRepositoryProvider implements Factory<CatalogDataSource> {
  private final CatalogModule module;

  private final Provider<CatalogDao> provider;

  public CatalogRepositoryProvider(CatalogModule module, Provider<CatalogDao> provider) {
    // Asserts only run when enabled, so by default null arguments are kept and fail later in
    // get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public CatalogDataSource get() {
    // checkNotNull throws NullPointerException with this message on a null binding result.
    return Preconditions.checkNotNull(
        module.bindDataSource(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CatalogDataSource> create(
      CatalogModule module, Provider<CatalogDao> provider) {
    return new CatalogRepositoryProvider(module, provider);
  }
}
