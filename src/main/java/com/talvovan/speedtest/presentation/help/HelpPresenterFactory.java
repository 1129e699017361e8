/*
 * Builds HelpPresenter instances. Every get call asks the provider for a NetworkChecker,
 * constructs a new presenter with it and passes it through the members injector before returning
 * it, so no instance is shared between calls.
 */
package com.talvovan.speedtest.presentation.help;

import com.talvovan.speedtest.support.NetworkChecker;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HelpPresenterFactory implements Factory<HelpPresenter> {
  @Override public HelpPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new HelpPresenter(wifiHelperProvider.get()));
  }

  private final MembersInjector<HelpPresenter> membersInjector;
  private final Provider<NetworkChecker> wifiHelperProvider;

  public HelpPresenterFactory(MembersInjector<HelpPresenter> membersInjector,
      Provider<NetworkChecker> wifiHelperProvider) {
    // The asserts reject null arguments only when Java assertions are enabled; otherwise a null
    // provider surfaces later, when get runs.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert wifiHelperProvider != null;
    this.wifiHelperProvider = wifiHelperProvider;
  }

  public static Factory<HelpPresenter> create(MembersInjector<HelpPresenter> membersInjector,
      Provider<NetworkChecker> wifiHelperProvider) {
    return new HelpPresenterFactory(membersInjector, wifiHelperProvider);
  }
}
