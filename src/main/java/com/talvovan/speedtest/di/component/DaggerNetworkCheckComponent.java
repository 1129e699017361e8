/*
 * Wires NetworkCheckActivity to a NetworkCheckPresenter built from values the AppComponent
 * exposes. The NetworkChecker provider is created first, since WifiStateUseCaseProvider, the
 * presenter factory and the activity injector all take it. The scheduling transformer and
 * WifiRepository providers forward to their own AppComponent getters. The presenter is cached by
 * DoubleCheck, so repeated inject calls on one component hand out the same instance, while the
 * checker is fetched from the AppComponent on each request.
 */
package com.talvovan.speedtest.di.component;

import dagger.internal.DoubleCheck;
import com.talvovan.speedtest.domain.repository.WifiRepository;
import com.talvovan.speedtest.domain.usecase.WifiStateUseCase;
import com.talvovan.speedtest.domain.usecase.WifiStateUseCaseProvider;
import com.talvovan.speedtest.presentation.network.NetworkCheckActivity;
import com.talvovan.speedtest.presentation.network.NetworkCheckActivity_MembersInjector;
import com.talvovan.speedtest.presentation.network.NetworkCheckPresenter;
import com.talvovan.speedtest.presentation.network.NetworkCheckPresenter_Factory;
import com.talvovan.speedtest.support.NetworkChecker;
import com.lordavio.net.SchedulingTransformer;
import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerNetworkCheckComponent implements NetworkCheckActivityComponent {
  private Provider<NetworkChecker> config;

  private Provider<SchedulingTransformer> networkClient;

  private Provider<WifiStateUseCase> resultRepository;

  private Provider<WifiRepository> useCase;

  private Provider<NetworkCheckPresenter> networkCheckPresenter;

  private MembersInjector<NetworkCheckActivity> networkCheckInjector;

  private DaggerNetworkCheckComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.config = new NetworkCheckModelFactory(this, builder);
    this.networkClient = new NetworkCheckClientFactory(this, builder);
    // Unlike its neighbours, WifiStateUseCase is built from the checker provider rather than
    // fetched from the AppComponent.
    this.resultRepository = WifiStateUseCaseProvider.create(config);
    this.useCase = new NetworkCheckUseCaseFactory(this, builder);
    // Arguments follow the presenter factory's order: transformer, WifiStateUseCase, repository,
    // checker; noOp skips member injection into the presenter itself.
    this.networkCheckPresenter = DoubleCheck.provider(NetworkCheckPresenter_Factory.create(MembersInjectors.noOp(), networkClient, resultRepository, useCase, config));
    // The activity receives the checker directly as well as the cached presenter.
    this.networkCheckInjector = NetworkCheckActivity_MembersInjector.create(config, networkCheckPresenter);
  }

  @Override
  public void inject(NetworkCheckActivity activity) {
    networkCheckInjector.injectMembers(activity);
  }

  public static final class Builder {
    AppComponent module;

    private Builder() {}

    public NetworkCheckActivityComponent build() {
      if (module == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNetworkCheckComponent(this);
    }

    public Builder initialize(AppComponent module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
