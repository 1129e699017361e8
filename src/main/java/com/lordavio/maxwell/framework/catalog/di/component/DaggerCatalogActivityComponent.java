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

/**
 * Activity component that reads its shared dependencies from an AppComponent. Create it only
 * through builder(), because the constructor is private and build() checks its input first.
 */
public final class DaggerCatalogActivityComponent implements CatalogActivityComponent {
  private d.a.a_2<SchedulingTransformer> apiClientProvider;

  private d.a.a_2<SettingsUseCase> settingsUseCaseProvider;

  private d.a.a_2<AppRepository> appRepositoryProvider;

  private d.a.a_2<CatalogPresenter> presenterProvider;

  private d.a.a_2<Context> contextProvider;

  private d.a.a_2<CatalogAppsAdapter> viewModelFactoryProvider;

  private b.b_2<CatalogSectionsAdapter> listPresenterLazy;

  private d.a.a_2<CatalogSectionsAdapter> listPresenterProvider;

  private b.b_2<CatalogActivity> activityMembersInjector;

  private DaggerCatalogActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Providers are created in dependency order. Each factory below receives provider fields by
    // value, so every field must be set before the first factory that takes it, or that factory
    // gets null. These four wrappers copy builder.appComponent now.
    this.apiClientProvider = new ApiClientProvider(builder);
    this.settingsUseCaseProvider = new SettingsUseCaseProvider(builder);
    this.appRepositoryProvider = new AppRepositoryProvider(builder);
    this.presenterProvider =
        b.a.a_2.a(
            CatalogPresenter_Factory.create(
                b.a.c_2.<CatalogPresenter>a(),
                apiClientProvider,
                settingsUseCaseProvider,
                appRepositoryProvider));

    // contextProvider is shared by the apps adapter factory and the sections adapter factory, so
    // it must stay ahead of both.
    this.contextProvider = new ContextProvider(builder);
    this.viewModelFactoryProvider =
        b.a.a_2.a(
            CatalogAppsAdapter_Factory.create(
                b.a.c_2.<CatalogAppsAdapter>a(), contextProvider));

    // listPresenterLazy must exist before listPresenterProvider, which takes it as its first
    // argument.
    this.listPresenterLazy = CatalogSectionsAdapter_MembersInjector.create(viewModelFactoryProvider);
    this.listPresenterProvider =
        CatalogSectionsAdapter_Factory.create(listPresenterLazy, contextProvider);

    // Last step: it needs presenterProvider and listPresenterProvider already assigned.
    this.activityMembersInjector =
        CatalogActivity_MembersInjector.create(presenterProvider, listPresenterProvider);
  }

  @Override
  public void inject(CatalogActivity target) {
    // Every call reuses the one injector built in initialize.
    activityMembersInjector.a(target);
  }

  public static final class Builder {
    AppComponent appComponent;

    private Builder() {}

    public CatalogActivityComponent build() {
      // appComponent is the only required input; without it every provider wrapper would hold
      // null.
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
      // The argument is passed to b.a.d_2.a but never stored, so this builder step has no effect
      // on the graph.
      b.a.d_2.a(catalogActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = b.a.d_2.a(appComponent);
      return this;
    }
  }
}
