/*
 * Dagger factory that creates a new WifiPresenter on every get() call, fetching one value from
 * each of its four providers in the constructor's parameter order and then running the members
 * injector on the result. create() only wraps the constructor.
 */
package com.talvovan.speedtest.presentation.main;

import com.talvovan.speedtest.domain.usecase.CurrentWifiUseCase;
import com.talvovan.speedtest.support.NetworkChecker;
import com.lordavio.net.SchedulingTransformer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class WifiPresenter_Factory implements Factory<WifiPresenter> {
  private final MembersInjector<WifiPresenter> membersInjector;
  private final Provider<SchedulingTransformer> executorProvider;
  private final Provider<CurrentWifiUseCase> getWifisUseCaseProvider;
  private final Provider<NetworkChecker> networkManagerProvider;
  /**
   * Whether the built WifiPresenter shares a MainPresenter with other code depends on how this
   * provider is bound.
   */
  private final Provider<MainPresenter> mainPresenterProvider;

  public WifiPresenter_Factory(
      MembersInjector<WifiPresenter> membersInjector,
      Provider<SchedulingTransformer> executorProvider,
      Provider<CurrentWifiUseCase> getWifisUseCaseProvider,
      Provider<NetworkChecker> networkManagerProvider,
      Provider<MainPresenter> mainPresenterProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later, when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert getWifisUseCaseProvider != null;
    this.getWifisUseCaseProvider = getWifisUseCaseProvider;
    assert networkManagerProvider != null;
    this.networkManagerProvider = networkManagerProvider;
    assert mainPresenterProvider != null;
    this.mainPresenterProvider = mainPresenterProvider;
  }

  @Override
  public WifiPresenter get() {
    // Argument order must match WifiPresenter's constructor: executor, use case, network checker,
    // then main presenter.
    return MembersInjectors.injectMembers(
        membersInjector, new WifiPresenter(executorProvider.get(), getWifisUseCaseProvider.get(), networkManagerProvider.get(), mainPresenterProvider.get()));
  }

  public static Factory<WifiPresenter> create(
      MembersInjector<WifiPresenter> membersInjector,
      Provider<SchedulingTransformer> executorProvider,
      Provider<CurrentWifiUseCase> getWifisUseCaseProvider,
      Provider<NetworkChecker> networkManagerProvider,
      Provider<MainPresenter> mainPresenterProvider) {
    return new WifiPresenter_Factory(membersInjector, executorProvider, getWifisUseCaseProvider, networkManagerProvider, mainPresenterProvider);
  }
}
