/*
 * Injection factory whose get() builds a new AppEntityFactory on every call and passes it through
 * injectMembers, which returns that same instance once the injector has run.
 */
package com.lordavio.maxwell.framework.catalog.data.entity.mapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each get() builds a new AppEntityFactory and runs the members injector on it.
 */
public final class CatalogEntityMapperFactory_Factory implements Factory<AppEntityFactory> {
  private final MembersInjector<AppEntityFactory> membersInjector;

  public CatalogEntityMapperFactory_Factory(MembersInjector<AppEntityFactory> membersInjector) {
    // Runs only with assertions enabled; otherwise a null injector fails at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public AppEntityFactory get() {
    return MembersInjectors.injectMembers(membersInjector, new AppEntityFactory());
  }

  public static Factory<AppEntityFactory> create(MembersInjector<AppEntityFactory> membersInjector) {
    return new CatalogEntityMapperFactory_Factory(membersInjector);
  }
}
