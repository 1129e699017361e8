/*
 * Every get call builds a new presenter. It asks each of the four providers once, in
 * constructor-argument order, and only then runs member injection, so injected members are set
 * after the constructor has finished. Nothing is cached here.
 */
package com.talvovan.speedtest.presentation.network;

import com.talvovan.speedtest.domain.repository.WifiRepository;
import com.talvovan.speedtest.domain.usecase.WifiStateUseCase;
import com.talvovan.speedtest.support.NetworkChecker;
import com.lordavio.net.SchedulingTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Creates a NetworkCheckPresenter from four providers, then applies member injection to it.
 */
public final class NetworkCheckPresenter_Factory implements Factory<NetworkCheckPresenter> {
  /**
   * Applied after construction; MembersInjectors.injectMembers returns the same instance it was
   * given.
   */
  private final MembersInjector<NetworkCheckPresenter> membersInjector;
  private final Provider<SchedulingTransformer> useCaseExecutorProvider;
  private final Provider<WifiStateUseCase> wifiStateUseCaseProvider;
  private final Provider<WifiRepository> wifiRepositoryProvider;
  private final Provider<NetworkChecker> networkCheckerProvider;

  public NetworkCheckPresenter_Factory(MembersInjector<NetworkCheckPresenter> membersInjector, Provider<SchedulingTransformer> useCaseExecutorProvider, Provider<WifiStateUseCase> wifiStateUseCaseProvider, Provider<WifiRepository> wifiRepositoryProvider, Provider<NetworkChecker> networkCheckerProvider) {
    // These checks run only when assertions are enabled; otherwise a null is stored and fails
    // later in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseExecutorProvider != null;
    this.useCaseExecutorProvider = useCaseExecutorProvider;
    assert wifiStateUseCaseProvider != null;
    this.wifiStateUseCaseProvider = wifiStateUseCaseProvider;
    assert wifiRepositoryProvider != null;
    this.wifiRepositoryProvider = wifiRepositoryProvider;
    assert networkCheckerProvider != null;
    this.networkCheckerProvider = networkCheckerProvider;
  }

  @Override
  public NetworkCheckPresenter get() {
    // The providers are called in argument order: executor, use case, repository, network checker.
    // A provider that throws means no presenter is built.
    return MembersInjectors.injectMembers(membersInjector, new NetworkCheckPresenter(useCaseExecutorProvider.get(), wifiStateUseCaseProvider.get(), wifiRepositoryProvider.get(), networkCheckerProvider.get()));
  }

  /**
   * Does the same as the constructor but is typed as Factory, so callers depend only on the
   * interface.
   */
  public static Factory<NetworkCheckPresenter> create(MembersInjector<NetworkCheckPresenter> membersInjector, Provider<SchedulingTransformer> useCaseExecutorProvider, Provider<WifiStateUseCase> wifiStateUseCaseProvider, Provider<WifiRepository> wifiRepositoryProvider, Provider<NetworkChecker> networkCheckerProvider) {
    return new NetworkCheckPresenter_Factory(membersInjector, useCaseExecutorProvider, wifiStateUseCaseProvider, wifiRepositoryProvider, networkCheckerProvider);
  }
}
