/*
 * Each get() asks the Provider for a SubscribeWithSchedulers and returns it as received through
 * CatalogBindingModule.bindCatalogRepository, after a null check. Nothing is cached, so instance
 * sharing is decided by the Provider.
 */
package com.lordavio.maxwell.framework.catalog.di.module;

import com.lordavio.net.SubscribeWithSchedulers;
import com.lordavio.net.SchedulingTransformer;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory that hands out SubscribeWithSchedulers as the SchedulingTransformer.
 */
public final class CatalogRepositoryBindingProvider implements Factory<SchedulingTransformer> {
  private final CatalogBindingModule module;

  private final Provider<SubscribeWithSchedulers> provider;

  public CatalogRepositoryBindingProvider(
      CatalogBindingModule module, Provider<SubscribeWithSchedulers> provider) {
    // Asserts are skipped unless the JVM enables them, so a null argument would otherwise surface
    // only when get() runs.
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public SchedulingTransformer get() {
    // A null result throws NullPointerException with this message rather than being handed out.
    return Preconditions.checkNotNull(
        module.bindCatalogRepository(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SchedulingTransformer> create(
      CatalogBindingModule module, Provider<SubscribeWithSchedulers> provider) {
    return new CatalogRepositoryBindingProvider(module, provider);
  }
}
