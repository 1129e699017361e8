/*
 * Injection factory for CatalogEntityMapper: no two get() calls share a mapper, since each builds
 * one and hands it to injectMembers, which returns it once the injector has run.
 */
package com.lordavio.maxwell.framework.catalog.data.entity.mapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each get() builds a new CatalogEntityMapper and runs the members injector on it.
 */
public final class EntityMapperFactory_Factory implements Factory<CatalogEntityMapper> {
  private final MembersInjector<CatalogEntityMapper> membersInjector;

  public EntityMapperFactory_Factory(MembersInjector<CatalogEntityMapper> membersInjector) {
    // Evaluated only with assertions enabled; otherwise a null injector first fails at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public CatalogEntityMapper get() {
    return MembersInjectors.injectMembers(membersInjector, new CatalogEntityMapper());
  }

  public static Factory<CatalogEntityMapper> create(MembersInjector<CatalogEntityMapper> membersInjector) {
    return new EntityMapperFactory_Factory(membersInjector);
  }
}
