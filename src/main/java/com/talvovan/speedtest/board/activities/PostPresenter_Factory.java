package com.talvovan.speedtest.board.activities;

/**
 * Every get() builds a new PostPresenter and hands it to MembersInjectors.injectMembers together with the injector.
 */
public final class PostPresenter_Factory implements dagger.internal.Factory {
  private final dagger.MembersInjector<PostPresenter> presenterProvider;

  public PostPresenter_Factory(dagger.MembersInjector<PostPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public PostPresenter get() {
    return dagger.internal.MembersInjectors.injectMembers(presenterProvider, new PostPresenter());
  }

  public static dagger.internal.Factory<PostPresenter> create(dagger.MembersInjector<PostPresenter> presenterProvider) {
    return new PostPresenter_Factory(presenterProvider);
  }
}
