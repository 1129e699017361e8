/*
 * Fills the package-private appsAdapter field of CatalogSectionsAdapter from a Provider, so each
 * injected sections adapter receives whatever adapter that provider returns.
 */
package com.lordavio.maxwell.framework.catalog.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CatalogSectionsAdapter_MembersInjector
    implements MembersInjector<CatalogSectionsAdapter> {
  private final Provider<CatalogAppsAdapter> appsAdapterProvider;

  public CatalogSectionsAdapter_MembersInjector(
      Provider<CatalogAppsAdapter> appsAdapterProvider) {
    // Checked only with Java assertions enabled.
    assert appsAdapterProvider != null;
    this.appsAdapterProvider = appsAdapterProvider;
  }

  public static MembersInjector<CatalogSectionsAdapter> create(
      Provider<CatalogAppsAdapter> appsAdapterProvider) {
    return new CatalogSectionsAdapter_MembersInjector(appsAdapterProvider);
  }

  @Override
  public void injectMembers(CatalogSectionsAdapter instance) {
    // Throws NullPointerException for a null target before touching the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appsAdapter = appsAdapterProvider.get();
  }
}
