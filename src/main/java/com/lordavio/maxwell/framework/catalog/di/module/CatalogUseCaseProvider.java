/*
 * Factory that supplies a SchedulerProvider: each get() takes a CatalogRemote from the Provider
 * and passes it through CatalogBindingModule.bindCatalogApi, which returns it unchanged under the
 * SchedulerProvider type.
 */
package com.lordavio.maxwell.framework.catalog.di.module;

import com.lordavio.maxwell.framework.catalog.domain.repository.CatalogRemote;
import com.lordavio.net.SchedulerProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CatalogUseCaseProvider implements Factory<SchedulerProvider> {
  private final CatalogBindingModule module;

  private final Provider<CatalogRemote> provider;

  public CatalogUseCaseProvider(CatalogBindingModule module, Provider<CatalogRemote> provider) {
    // Without enabled assertions these checks do nothing, and a null argument fails only when
    // get() uses it.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public SchedulerProvider get() {
    // A null result from bindCatalogApi throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.bindCatalogApi(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SchedulerProvider> create(
      CatalogBindingModule module, Provider<CatalogRemote> provider) {
    return new CatalogUseCaseProvider(module, provider);
  }
}
