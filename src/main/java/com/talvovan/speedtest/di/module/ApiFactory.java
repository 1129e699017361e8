/*
 * Supplies the WifiDataSource binding. Each get() takes a RealmWifiDataSource from the provider
 * and hands it to ApiModule.provideApi, which returns it unchanged. A null result is rejected with
 * NullPointerException.
 */
package com.talvovan.speedtest.di.module;

import com.talvovan.speedtest.repository.WifiDataSource;
import com.talvovan.speedtest.repository.realm.RealmWifiDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiFactory implements Factory<WifiDataSource> {
  private final ApiModule module;

  private final Provider<RealmWifiDataSource> apiProvider;

  public ApiFactory(ApiModule module, Provider<RealmWifiDataSource> apiProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null module or provider
    // is stored and fails at the first get().
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override public WifiDataSource get() {
    return provideApi();
  }

  public WifiDataSource provideApi() {
    return Preconditions.checkNotNull(module.provideApi(apiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WifiDataSource> create(ApiModule module, Provider<RealmWifiDataSource> apiProvider) {
    return new ApiFactory(module, apiProvider);
  }
}
