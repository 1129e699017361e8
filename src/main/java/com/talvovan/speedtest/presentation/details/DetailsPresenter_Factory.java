/*
 * Builds a new DetailsPresenter on every get() call. It asks each of the four providers for a
 * value and passes the values to the constructor in declaration order. It then runs the members
 * injector on the new instance before returning it. The constructor asserts that none of the five
 * collaborators is null, which takes effect only with assertions enabled. create is a static
 * shorthand for the constructor.
 */
package com.talvovan.speedtest.presentation.details;

import com.talvovan.speedtest.domain.usecase.WifiByIndexUseCase;
import com.talvovan.speedtest.domain.usecase.WifiUseCase;
import com.talvovan.speedtest.support.NetworkChecker;
import com.lordavio.net.SchedulingTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DetailsPresenter_Factory implements Factory<DetailsPresenter> {
  private final MembersInjector<DetailsPresenter> membersInjector;
  private final Provider<SchedulingTransformer> useCaseProvider;
  private final Provider<NetworkChecker> networkCheckerProvider;
  private final Provider<WifiByIndexUseCase> wifiRepositoryProvider;
  private final Provider<WifiUseCase> deleteWifiUseCaseProvider;

  public DetailsPresenter_Factory(MembersInjector<DetailsPresenter> membersInjector, Provider<SchedulingTransformer> useCaseProvider, Provider<NetworkChecker> networkCheckerProvider, Provider<WifiByIndexUseCase> wifiRepositoryProvider, Provider<WifiUseCase> deleteWifiUseCaseProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert networkCheckerProvider != null;
    this.networkCheckerProvider = networkCheckerProvider;
    assert wifiRepositoryProvider != null;
    this.wifiRepositoryProvider = wifiRepositoryProvider;
    assert deleteWifiUseCaseProvider != null;
    this.deleteWifiUseCaseProvider = deleteWifiUseCaseProvider;
  }

  @Override
  public DetailsPresenter get() {  
    // Constructor arguments are supplied first and members injection runs second;
    // MembersInjectors.injectMembers returns the instance it was given, so callers receive the
    // fully set-up presenter.
    return MembersInjectors.injectMembers(membersInjector, new DetailsPresenter(useCaseProvider.get(), networkCheckerProvider.get(), wifiRepositoryProvider.get(), deleteWifiUseCaseProvider.get()));
  }

  public static Factory<DetailsPresenter> create(MembersInjector<DetailsPresenter> membersInjector, Provider<SchedulingTransformer> useCaseProvider, Provider<NetworkChecker> networkCheckerProvider, Provider<WifiByIndexUseCase> wifiRepositoryProvider, Provider<WifiUseCase> deleteWifiUseCaseProvider) {  
    return new DetailsPresenter_Factory(membersInjector, useCaseProvider, networkCheckerProvider, wifiRepositoryProvider, deleteWifiUseCaseProvider);
  }
  
}
