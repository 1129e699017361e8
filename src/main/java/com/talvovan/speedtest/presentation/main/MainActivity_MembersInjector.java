package com.talvovan.speedtest.presentation.main;

import com.talvovan.speedtest.settings.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets fields directly, so presenter and maxwellHelper must stay visible to this package. Each
 * call asks the providers again.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> presenterProvider;
  private final Provider<AppPreferences> analyticsProvider;

  public MainActivity_MembersInjector(
      Provider<MainPresenter> presenterProvider, Provider<AppPreferences> analyticsProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainPresenter> presenterProvider, Provider<AppPreferences> analyticsProvider) {
    return new MainActivity_MembersInjector(presenterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    // Despite its name, analyticsProvider supplies the AppPreferences stored in maxwellHelper.
    instance.maxwellHelper = analyticsProvider.get();
  }
}
