/*
 * Fills the five dependency fields of SpeedTestIntentService in one pass. Each injection calls
 * get() on every provider and assigns the result directly to a package-visible field of the
 * service. The names do not match the types supplied: speedTestRepositoryProvider gives a
 * WifiByIndexUseCase, useCaseExecutorProvider gives a SchedulingTransformer, and
 * wifiConnectionProvider gives a NetworkChecker. The service reads these fields from its first
 * handled intent onward, so injection has to finish before then.
 */
package com.talvovan.speedtest.services;

import com.talvovan.speedtest.domain.repository.WifiRepository;
import com.talvovan.speedtest.domain.usecase.WifiByIndexUseCase;
import com.talvovan.speedtest.settings.AppPreferences;
import com.talvovan.speedtest.support.NetworkChecker;
import com.lordavio.net.SchedulingTransformer;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SpeedTestIntentService_MembersInjector implements MembersInjector<SpeedTestIntentService> {
  private final Provider<WifiRepository> wifiRepositoryProvider;
  private final Provider<NetworkChecker> wifiConnectionProvider;
  private final Provider<WifiByIndexUseCase> speedTestRepositoryProvider;
  private final Provider<SchedulingTransformer> useCaseExecutorProvider;
  private final Provider<AppPreferences> appSettingsProvider;

  public SpeedTestIntentService_MembersInjector(
      Provider<WifiRepository> wifiRepositoryProvider,
      Provider<NetworkChecker> wifiConnectionProvider,
      Provider<WifiByIndexUseCase> speedTestRepositoryProvider,
      Provider<SchedulingTransformer> useCaseExecutorProvider,
      Provider<AppPreferences> appSettingsProvider) {
    // These null checks take effect only with assertions enabled; otherwise a null provider is
    // stored and only fails later in injectMembers.
    assert wifiRepositoryProvider != null;
    this.wifiRepositoryProvider = wifiRepositoryProvider;
    assert wifiConnectionProvider != null;
    this.wifiConnectionProvider = wifiConnectionProvider;
    assert speedTestRepositoryProvider != null;
    this.speedTestRepositoryProvider = speedTestRepositoryProvider;
    assert useCaseExecutorProvider != null;
    this.useCaseExecutorProvider = useCaseExecutorProvider;
    assert appSettingsProvider != null;
    this.appSettingsProvider = appSettingsProvider;
  }

  /**
   * Static factory with the same argument order as the constructor, so the service's injector can
   * be obtained without calling the constructor directly.
   */
  public static MembersInjector<SpeedTestIntentService> create(
      Provider<WifiRepository> wifiRepositoryProvider,
      Provider<NetworkChecker> wifiConnectionProvider,
      Provider<WifiByIndexUseCase> speedTestRepositoryProvider,
      Provider<SchedulingTransformer> useCaseExecutorProvider,
      Provider<AppPreferences> appSettingsProvider) {
      return new SpeedTestIntentService_MembersInjector(wifiRepositoryProvider, wifiConnectionProvider, speedTestRepositoryProvider, useCaseExecutorProvider, appSettingsProvider);
  }

  @Override
  public void injectMembers(SpeedTestIntentService instance) {
    // Rejecting null here means no provider is resolved for a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // No injected field is read during injection, so the order of these assignments has no effect.
    instance.wifiRepository = wifiRepositoryProvider.get();
    instance.wifiConnection = wifiConnectionProvider.get();
    instance.speedTestRepository = speedTestRepositoryProvider.get();
    instance.useCaseExecutor = useCaseExecutorProvider.get();
    instance.appSettings = appSettingsProvider.get();
  }
}
