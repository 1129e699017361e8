/*
 * Builds the per-activity graph that injects CatalogActivity, taking its shared services from an
 * existing AppComponent. Builder.build requires that component. initialize wraps its apiClient,
 * settingsUseCase, appRepository and context accessors in small adapter providers, builds a cached
 * presenter and apps adapter from them, then the sections adapter, and last the members injector
 * for the activity. inject applies that injector to the activity it is given.
 */
package com.lordavio.maxwell.framework.catalog.di.component;

import android.content.Context;

import com.lordavio.net.SchedulingTransformer;
import com.lordavio.maxwell.framework.catalog.di.module.CatalogActivityModule;
import com.lordavio.maxwell.framework.catalog.domain.usecase.AppRepository;
import com.lordavio.maxwell.framework.catalog.domain.usecase.SettingsUseCase;
import com.lordavio.maxwell.framework.catalog.presentation.CatalogActivity;
import com.lordavio.maxwell.framework.catalog.presentation.CatalogAppsAdapter;
import com.lordavio.maxwell.framework.catalog.presentation.CatalogAppsAdapter_Factory;
import com.lordavio.maxwell.framework.catalog.presentation.CatalogActivity_MembersInjector;
import com.lordavio.maxwell.framework.catalog.presentation.CatalogPresenter;
import com.lordavio.maxwell.framework.catalog.presentation.CatalogPresenter_Factory;
import com.lordavio.maxwell.framework.catalog.presentation.CatalogSectionsAdapter;
import com.lordavio.maxwell.framework.catalog.presentation.CatalogSectionsAdapter_Factory;
import com.lordavio.maxwell.framework.catalog.presentation.CatalogSectionsAdapter_MembersInjector;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Fields are assigned only inside initialize, in the order the later factories need them.
 */
public final class DaggerCatalogActivityComponent implements CatalogActivityComponent {
  /**
   * The four adapter fields are plain Factory instances, not cached, so each get() goes back to
   * the app component, which does its own caching.
   */
  private Provider<SchedulingTransformer> apiClientProvider;

  private Provider<SettingsUseCase> settingsUseCaseProvider;

  private Provider<AppRepository> appRepositoryProvider;

  private Provider<CatalogPresenter> presenterProvider;

  private Provider<Context> contextProvider;

  private Provider<CatalogAppsAdapter> appsAdapterProvider;

  private MembersInjector<CatalogSectionsAdapter> sectionsAdapterMembersInjector;

  private Provider<CatalogSectionsAdapter> sectionsAdapterProvider;

  private MembersInjector<CatalogActivity> activityMembersInjector;

  /**
   * Private, so instances come only from Builder.build after appComponent has been checked
   * non-null.
   */
  private DaggerCatalogActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each adapter copies builder.appComponent in its constructor, so the app component must be
    // set before build, which is checked there.
    this.apiClientProvider = new ApiClientProvider(builder);
    this.settingsUseCaseProvider = new SettingsUseCaseProvider(builder);
    this.appRepositoryProvider = new AppRepositoryProvider(builder);
    // Cached with DoubleCheck, so one presenter is built per activity component, from three
    // app-level providers; the no-op injector adds no field injection.
    this.presenterProvider =
        DoubleCheck.provider(
            CatalogPresenter_Factory.create(
                MembersInjectors.<CatalogPresenter>noOp(),
                apiClientProvider,
                settingsUseCaseProvider,
                appRepositoryProvider));

    // Assigned only here, just before the first factory that reads it.
    this.contextProvider = new ContextProvider(builder);
    // Cached once per component, so every sections adapter's injector receives the same apps
    // adapter.
    this.appsAdapterProvider =
        DoubleCheck.provider(
            CatalogAppsAdapter_Factory.create(
                MembersInjectors.<CatalogAppsAdapter>noOp(), contextProvider));

    // sectionsAdapterMembersInjector must exist before sectionsAdapterProvider, which takes it as
    // its first argument.
    this.sectionsAdapterMembersInjector = CatalogSectionsAdapter_MembersInjector.create(appsAdapterProvider);
    // Not wrapped in DoubleCheck, unlike the presenter and apps adapter providers.
    this.sectionsAdapterProvider =
        CatalogSectionsAdapter_Factory.create(sectionsAdapterMembersInjector, contextProvider);

    // Last step: it needs presenterProvider and sectionsAdapterProvider already assigned.
    this.activityMembersInjector =
        CatalogActivity_MembersInjector.create(presenterProvider, sectionsAdapterProvider);
  }

  @Override
  public void inject(CatalogActivity target) {
    // Delegates to the injector built last in initialize, which draws from presenterProvider and
    // sectionsAdapterProvider.
    activityMembersInjector.injectMembers(target);
  }

  /**
   * Needs only the app component; build may be called more than once, and each call creates an
   * independent activity graph.
   */
  public static final class Builder {
    /**
     * Package-private rather than private, so the four adapter providers in this package can read
     * it in their constructors.
     */
    AppComponent appComponent;

    private Builder() {}

    public CatalogActivityComponent build() {
      // The only required input; without it every adapter provider would hold null.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCatalogActivityComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder catalogActivityModule(CatalogActivityModule catalogActivityModule) {
      // The argument is passed to Preconditions.checkNotNull but never stored, so this builder step has no effect
      // on the graph.
      Preconditions.checkNotNull(catalogActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null immediately with NullPointerException, so build's own null check catches only
      // a builder where this setter was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
