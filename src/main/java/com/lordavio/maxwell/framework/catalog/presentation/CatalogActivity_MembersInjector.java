/*
 * Writes the two injected fields of CatalogActivity, presenter then adapter, each taken from its
 * Provider when injectMembers runs.
 */
package com.lordavio.maxwell.framework.catalog.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CatalogActivity_MembersInjector implements MembersInjector<CatalogActivity> {
  private final Provider<CatalogPresenter> presenterProvider;
  private final Provider<CatalogSectionsAdapter> adapterProvider;

  public CatalogActivity_MembersInjector(
      Provider<CatalogPresenter> presenterProvider,
      Provider<CatalogSectionsAdapter> adapterProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null provider is stored
    // and fails later on get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<CatalogActivity> create(
      Provider<CatalogPresenter> presenterProvider, Provider<CatalogSectionsAdapter> adapterProvider) {
    return new CatalogActivity_MembersInjector(presenterProvider, adapterProvider);}

  @Override
  public void injectMembers(CatalogActivity instance) {
    // Rejects a null target with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
