/*
 * Factory that supplies a BackgroundExecutor: each get() obtains a CatalogExecutor from the
 * injected Provider and passes it through CatalogBindingModule.bindCatalogExecutor, which returns
 * it unchanged under the BackgroundExecutor type.
 */
package com.lordavio.maxwell.framework.catalog.di.module;

import com.lordavio.maxwell.framework.catalog.data.cache.CatalogExecutor;
import com.lordavio.net.BackgroundExecutor;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CatalogApiProvider implements Factory<BackgroundExecutor> {
  private final CatalogBindingModule module;

  private final Provider<CatalogExecutor> provider;

  public CatalogApiProvider(CatalogBindingModule module, Provider<CatalogExecutor> provider) {
    // Java asserts run only when the JVM enables them, so by default a null argument is stored and
    // fails later in get().
    assert module != null;
    this.module = module;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public BackgroundExecutor get() {
    // A null binding result throws NullPointerException with this message instead of reaching the
    // caller.
    return Preconditions.checkNotNull(
        module.bindCatalogExecutor(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BackgroundExecutor> create(
      CatalogBindingModule module, Provider<CatalogExecutor> provider) {
    return new CatalogApiProvider(module, provider);
  }
}
