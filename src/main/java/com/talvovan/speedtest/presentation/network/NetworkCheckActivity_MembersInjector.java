/*
 * Dagger members injector for the activity. create stores the two providers, and injectMembers
 * takes one value from each and writes it straight into the activity's fields. Injection has to
 * happen before the activity uses networkChecker or presenter.
 */
package com.talvovan.speedtest.presentation.network;

import com.talvovan.speedtest.support.NetworkChecker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills NetworkCheckActivity's package-visible networkChecker and presenter fields.
 */
public final class NetworkCheckActivity_MembersInjector implements MembersInjector<NetworkCheckActivity> {
  private final Provider<NetworkChecker> networkCheckerProvider;
  private final Provider<NetworkCheckPresenter> presenterProvider;

  public NetworkCheckActivity_MembersInjector(Provider<NetworkChecker> networkCheckerProvider, Provider<NetworkCheckPresenter> presenterProvider) {
    assert networkCheckerProvider != null;
    this.networkCheckerProvider = networkCheckerProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NetworkCheckActivity> create(Provider<NetworkChecker> networkCheckerProvider, Provider<NetworkCheckPresenter> presenterProvider) {
    return new NetworkCheckActivity_MembersInjector(networkCheckerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(NetworkCheckActivity instance) {
    // A null activity fails at once with a clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are asked again on every injection, so whether two activities share a
    // presenter depends on how the provider is scoped.
    instance.networkChecker = networkCheckerProvider.get();
    instance.presenter = presenterProvider.get();
  }
}
