/*
 * Creates a new CatalogPresenter on every get() call from three providers, then applies the
 * members injector to it; create() is a static shortcut for the constructor.
 */
package com.lordavio.maxwell.framework.catalog.presentation;

import com.lordavio.maxwell.framework.catalog.domain.usecase.AppRepository;
import com.lordavio.maxwell.framework.catalog.domain.usecase.SettingsUseCase;
import com.lordavio.net.SchedulingTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CatalogPresenter_Factory implements Factory<CatalogPresenter> {
  private final MembersInjector<CatalogPresenter> membersInjector;
  private final Provider<SchedulingTransformer> executorProvider;
  private final Provider<SettingsUseCase> featuredUseCaseProvider;
  private final Provider<AppRepository> allAppsUseCaseProvider;

  public CatalogPresenter_Factory(
      MembersInjector<CatalogPresenter> membersInjector,
      Provider<SchedulingTransformer> executorProvider,
      Provider<SettingsUseCase> featuredUseCaseProvider,
      Provider<AppRepository> allAppsUseCaseProvider) {
    // These asserts are checked only when Java assertions are enabled, so with them off a null
    // provider is kept and fails only when get() uses it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert featuredUseCaseProvider != null;
    this.featuredUseCaseProvider = featuredUseCaseProvider;
    assert allAppsUseCaseProvider != null;
    this.allAppsUseCaseProvider = allAppsUseCaseProvider;
  }

  @Override
  public CatalogPresenter get() {
    // Providers are read in constructor order: executor, featured use case, then the all-apps
    // repository.
    return MembersInjectors.injectMembers(
        membersInjector,
        new CatalogPresenter(
            executorProvider.get(), featuredUseCaseProvider.get(), allAppsUseCaseProvider.get()));
  }

  public static Factory<CatalogPresenter> create(
      MembersInjector<CatalogPresenter> membersInjector,
      Provider<SchedulingTransformer> executorProvider,
      Provider<SettingsUseCase> featuredUseCaseProvider,
      Provider<AppRepository> allAppsUseCaseProvider) {
    return new CatalogPresenter_Factory(
        membersInjector, executorProvider, featuredUseCaseProvider, allAppsUseCaseProvider);
  }
}
