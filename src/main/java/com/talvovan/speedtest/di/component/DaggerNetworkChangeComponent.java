/*
 * Supplies NetworkChangeIntentService with a WifiRepository, a NetworkChecker and AppPreferences,
 * each taken from the AppComponent given to the Builder. initialize creates the three forwarding
 * factories, which read the builder's module at construction, and then builds a members injector
 * over them. None of these providers cache, so every inject call asks the AppComponent again. A
 * null from any getter surfaces as a NullPointerException during injection.
 */
package com.talvovan.speedtest.di.component;

import com.talvovan.speedtest.domain.repository.WifiRepository;
import com.talvovan.speedtest.settings.AppPreferences;
import com.talvovan.speedtest.services.NetworkChangeIntentService;
import com.talvovan.speedtest.services.NetworkChangeIntentService_MembersInjector;
import com.talvovan.speedtest.support.NetworkChecker;
import dagger.MembersInjector;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerNetworkChangeComponent implements NetworkChangeComponent {
  private Provider<WifiRepository> useCase;

  private Provider<NetworkChecker> config;

  private Provider<AppPreferences> storage;

  private MembersInjector<NetworkChangeIntentService> networkChangeService;

  private DaggerNetworkChangeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.useCase = new NetworkChangeUseCaseFactory(this, builder);
    this.config = new NetworkChangeModelFactory(this, builder);
    this.storage = new NetworkChangeStorageFactory(this, builder);
    // The argument order follows the injector's parameters: repository, checker, then preferences.
    this.networkChangeService = NetworkChangeIntentService_MembersInjector.create(useCase, config, storage);
  }

  @Override
  public void inject(NetworkChangeIntentService networkChangeIntentService) {
    networkChangeService.injectMembers(networkChangeIntentService);
  }

  public static final class Builder {
    AppComponent module;

    private Builder() {}

    public NetworkChangeComponent build() {
      if (module == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNetworkChangeComponent(this);
    }

    public Builder initialize(AppComponent module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
