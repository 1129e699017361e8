/*
 * Dagger factory that builds a new MainPresenter with its no-argument constructor on every get()
 * call and runs the members injector on it before returning it; create() only wraps the
 * constructor.
 */
package com.talvovan.speedtest.presentation.main;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> membersInjector;

  public MainPresenter_Factory(MembersInjector<MainPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MainPresenter get() {
    return MembersInjectors.injectMembers(membersInjector, new MainPresenter());
  }

  public static Factory<MainPresenter> create(MembersInjector<MainPresenter> membersInjector) {
    return new MainPresenter_Factory(membersInjector);
  }
}
