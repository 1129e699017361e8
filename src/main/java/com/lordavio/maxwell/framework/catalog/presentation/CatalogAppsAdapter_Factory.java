/*
 * Builds a new CatalogAppsAdapter on each get() call, passing the Context from its provider, then
 * runs the members injector on it before returning it.
 */
package com.lordavio.maxwell.framework.catalog.presentation;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CatalogAppsAdapter_Factory implements Factory<CatalogAppsAdapter> {
  private final MembersInjector<CatalogAppsAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public CatalogAppsAdapter_Factory(
      MembersInjector<CatalogAppsAdapter> membersInjector, Provider<Context> contextProvider) {
    // Asserts only take effect with Java assertions enabled; otherwise a null argument is stored
    // and fails on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CatalogAppsAdapter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new CatalogAppsAdapter(contextProvider.get()));
  }

  public static Factory<CatalogAppsAdapter> create(
      MembersInjector<CatalogAppsAdapter> membersInjector, Provider<Context> contextProvider) {
    return new CatalogAppsAdapter_Factory(membersInjector, contextProvider);
  }
}
