/*
 * Returns a fresh CatalogSectionsAdapter on each get() call, constructed with the provided Context
 * and then passed through the members injector, which fills its appsAdapter field.
 */
package com.lordavio.maxwell.framework.catalog.presentation;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CatalogSectionsAdapter_Factory implements Factory<CatalogSectionsAdapter> {
  private final MembersInjector<CatalogSectionsAdapter> membersInjector;
  private final Provider<Context> contextProvider;

  public CatalogSectionsAdapter_Factory(
      MembersInjector<CatalogSectionsAdapter> membersInjector, Provider<Context> contextProvider) {
    // Asserts run only when Java assertions are enabled, so these null checks may not happen at
    // all.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CatalogSectionsAdapter get() {
    // injectMembers returns the same instance after injecting it, so the caller receives the
    // filled adapter.
    return MembersInjectors.injectMembers(
        membersInjector, new CatalogSectionsAdapter(contextProvider.get()));
  }

  public static Factory<CatalogSectionsAdapter> create(
      MembersInjector<CatalogSectionsAdapter> membersInjector, Provider<Context> contextProvider) {
    return new CatalogSectionsAdapter_Factory(membersInjector, contextProvider);
  }
}
