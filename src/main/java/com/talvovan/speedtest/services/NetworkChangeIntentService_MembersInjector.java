/*
 * Populates a NetworkChangeIntentService with its three dependencies. Each provider is resolved
 * once per injection and the result is assigned to the service's package-visible fields. The names
 * differ between source and target: wifiRepositoryProvider fills wifiInteractor,
 * wifiConnectionProvider, which supplies a NetworkChecker, fills networkInfo, and
 * appSettingsProvider fills preferences.
 */
package com.talvovan.speedtest.services;

import com.talvovan.speedtest.domain.repository.WifiRepository;
import com.talvovan.speedtest.settings.AppPreferences;
import com.talvovan.speedtest.support.NetworkChecker;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NetworkChangeIntentService_MembersInjector implements MembersInjector<NetworkChangeIntentService> {
  private final Provider<WifiRepository> wifiRepositoryProvider;
  private final Provider<NetworkChecker> wifiConnectionProvider;
  private final Provider<AppPreferences> appSettingsProvider;

  public NetworkChangeIntentService_MembersInjector(
      Provider<WifiRepository> wifiRepositoryProvider,
      Provider<NetworkChecker> wifiConnectionProvider,
      Provider<AppPreferences> appSettingsProvider) {
    // Asserts are checked only when assertions are enabled, so a null provider may otherwise get
    // through to injection.
    assert wifiRepositoryProvider != null;
    this.wifiRepositoryProvider = wifiRepositoryProvider;
    assert wifiConnectionProvider != null;
    this.wifiConnectionProvider = wifiConnectionProvider;
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
  }

  public static MembersInjector<NetworkChangeIntentService> create(
      Provider<WifiRepository> wifiRepositoryProvider,
      Provider<NetworkChecker> wifiConnectionProvider,
      Provider<AppPreferences> appSettingsProvider) {
      return new NetworkChangeIntentService_MembersInjector(wifiRepositoryProvider, wifiConnectionProvider, appSettingsProvider);
  }

  @Override
  public void injectMembers(NetworkChangeIntentService instance) {
    // A null service fails here with a clear message, before any provider is resolved.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // No field is read during injection, so the assignment order has no effect.
    instance.wifiInteractor = wifiRepositoryProvider.get();
    instance.networkInfo = wifiConnectionProvider.get();
    instance.preferences = appSettingsProvider.get();
  }
}
