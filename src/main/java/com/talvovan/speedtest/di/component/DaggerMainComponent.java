/*
 * Assembles the dependency graph shared by MainActivity and DashboardFragment from an AppComponent
 * passed to the Builder. The leaf providers each forward to one AppComponent getter.
 * CurrentWifiUseCase is built over the WifiRepository provider, and WifiPresenter combines the
 * scheduling transformer, that use case, the NetworkChecker and MainPresenter. Both presenters sit
 * behind DoubleCheck, so within one component the activity and the fragment's WifiPresenter see
 * the same MainPresenter instance. The leaf factories read the AppComponent from the builder when
 * constructed, so build must first have seen a non-null module, which it enforces.
 */
package com.talvovan.speedtest.di.component;

import dagger.internal.DoubleCheck;
import com.talvovan.speedtest.domain.repository.WifiRepository;
import com.talvovan.speedtest.domain.usecase.CurrentWifiUseCase;
import com.talvovan.speedtest.domain.usecase.CurrentWifiUseCaseProvider;
import com.talvovan.speedtest.settings.AppPreferences;
import com.talvovan.speedtest.presentation.main.MainActivity;
import com.talvovan.speedtest.presentation.main.MainActivity_MembersInjector;
import com.talvovan.speedtest.presentation.main.MainPresenter;
import com.talvovan.speedtest.presentation.main.MainPresenter_Factory;
import com.talvovan.speedtest.presentation.main.WifiPresenter;
import com.talvovan.speedtest.presentation.main.WifiPresenter_Factory;
import com.talvovan.speedtest.presentation.main.fragments.DashboardFragment;
import com.talvovan.speedtest.presentation.main.fragments.DashboardFragmentInjector;
import com.talvovan.speedtest.support.NetworkChecker;
import com.lordavio.net.SchedulingTransformer;
import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerMainComponent implements MainComponent {
  private Provider<MainPresenter> mainPresenter;

  private Provider<AppPreferences> mainStorage;

  private MembersInjector<MainActivity> mainInjector;

  private Provider<NetworkChecker> mainConfig;

  private Provider<SchedulingTransformer> mainNetworkClient;

  private Provider<WifiRepository> mainUseCaseSource;

  private Provider<CurrentWifiUseCase> mainUseCase;

  private Provider<WifiPresenter> mainViewModel;

  private MembersInjector<DashboardFragment> dashboardInjector;

  private DaggerMainComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Created first because both mainInjector and mainViewModel capture this provider; DoubleCheck
    // keeps one MainPresenter per component.
    this.mainPresenter = DoubleCheck.provider(MainPresenter_Factory.create(MembersInjectors.noOp()));
    this.mainStorage = new MainStorageFactory(this, builder);
    this.mainInjector = MainActivity_MembersInjector.create(mainPresenter, mainStorage);
    this.mainConfig = new MainModelFactory(this, builder);
    this.mainNetworkClient = new MainNetworkClientFactory(this, builder);
    this.mainUseCaseSource = new MainUseCaseFactory(this, builder);
    // Wraps the WifiRepository provider assigned just above; if the two lines were swapped, create
    // would receive null.
    this.mainUseCase = CurrentWifiUseCaseProvider.create(mainUseCaseSource);
    // Cached with DoubleCheck, so each DashboardFragment injected through this component receives
    // the same WifiPresenter.
    this.mainViewModel = DoubleCheck.provider(WifiPresenter_Factory.create(MembersInjectors.noOp(), mainNetworkClient, mainUseCase, mainConfig, mainPresenter));
    // The fragment gets the NetworkChecker directly as well as through the presenter.
    this.dashboardInjector = DashboardFragmentInjector.create(mainConfig, mainViewModel);
  }

  @Override
  public void inject(MainActivity activity) {
    mainInjector.injectMembers(activity);
  }

  @Override
  public void inject(DashboardFragment fragment) {
    dashboardInjector.injectMembers(fragment);
  }

  public static final class Builder {
    AppComponent module;

    private Builder() {}

    public MainComponent build() {
      if (module == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    public Builder initialize(AppComponent module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
