/*
 * Builds DetailsActivity's graph on top of an AppComponent. Three factories read objects from it,
 * two use cases are built on the repository factory, and all of these feed a DetailsPresenter. The
 * activity's members injector takes the presenter, the by-index use case and the
 * SchedulingTransformer providers.
 */
package com.talvovan.speedtest.di.component;

import com.talvovan.speedtest.domain.repository.WifiRepository;
import com.talvovan.speedtest.domain.usecase.WifiByIndexUseCase;
import com.talvovan.speedtest.domain.usecase.WifiByIndexUseCaseProvider;
import com.talvovan.speedtest.domain.usecase.WifiUseCase;
import com.talvovan.speedtest.domain.usecase.WifiUseCaseProvider;
import com.talvovan.speedtest.presentation.details.DetailsActivity;
import com.talvovan.speedtest.presentation.details.DetailsActivity_MembersInjector;
import com.talvovan.speedtest.presentation.details.DetailsPresenter;
import com.talvovan.speedtest.presentation.details.DetailsPresenter_Factory;
import com.talvovan.speedtest.support.NetworkChecker;
import com.lordavio.net.SchedulingTransformer;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerDetailsComponent implements DetailsActivityComponent {
  private Provider<SchedulingTransformer> repositoryProvider;

  private Provider<NetworkChecker> preferencesProvider;

  private Provider<WifiRepository> speedTestRepositoryProvider;

  private Provider<WifiByIndexUseCase> useCaseProvider;

  private Provider<WifiUseCase> deleteWifiUseCaseProvider;

  private Provider<DetailsPresenter> presenterProvider;

  private MembersInjector<DetailsActivity> injector;

  private DaggerDetailsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The three factories copy builder.appComponent in their constructors, which run only after
    // build has checked it is non-null.
    this.repositoryProvider = new DetailsRepositoryFactory(this, builder);
    this.preferencesProvider = new HelpModelFactory(this, builder);
    this.speedTestRepositoryProvider = new HelpUseCaseFactory(this, builder);
    // Both use cases take the same repository provider; neither is wrapped in DoubleCheck, so this
    // component does not cache them.
    this.useCaseProvider = WifiByIndexUseCaseProvider.create(speedTestRepositoryProvider);
    this.deleteWifiUseCaseProvider = WifiUseCaseProvider.create(speedTestRepositoryProvider);
    // DoubleCheck yields one presenter per component instance, shared by every inject call on it;
    // the noOp injector means the presenter gets no field injection.
    this.presenterProvider =
        DoubleCheck.provider(
            DetailsPresenter_Factory.create(
                MembersInjectors.noOp(), repositoryProvider, preferencesProvider,
                useCaseProvider, deleteWifiUseCaseProvider));
    // The activity reads useCaseProvider directly as well as through the presenter, and with no
    // caching here the two reads are separate get() calls.
    this.injector =
        DetailsActivity_MembersInjector.create(
            presenterProvider, useCaseProvider, repositoryProvider);
  }

  @Override
  public void inject(DetailsActivity detailsActivity) {
    injector.injectMembers(detailsActivity);
  }

  public static final class Builder {
    AppComponent appComponent;

    private Builder() {}

    public DetailsActivityComponent build() {
      // initialize must be called first, or this throws IllegalStateException naming
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDetailsComponent(this);
    }

    /**
     * Stores the AppComponent for the factories; Preconditions throws NullPointerException on
     * null.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
