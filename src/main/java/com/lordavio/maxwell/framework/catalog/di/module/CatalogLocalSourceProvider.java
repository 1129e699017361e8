/*
 * Factory with no Provider input: each get() calls CatalogModule.provideLocalSource, which
 * constructs a new ResourceReader on the module's context, so every call yields a separate reader.
 */
package com.lordavio.maxwell.framework.catalog.di.module;

import com.lordavio.maxwell.framework.catalog.data.resource.ResourceReader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CatalogLocalSourceProvider implements Factory<ResourceReader> {
  private final CatalogModule module;

  public CatalogLocalSourceProvider(CatalogModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ResourceReader get() {
    // A freshly constructed reader is never null, so this check passes whenever provideLocalSource
    // returns normally.
    return Preconditions.checkNotNull(
        module.provideLocalSource(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ResourceReader> create(CatalogModule module) {
    return new CatalogLocalSourceProvider(module);
  }
}
