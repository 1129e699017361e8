package com.talvovan.speedtest.board.activities;

/**
 * Every get() builds a new PostPresenter and hands it to b.a.c_2.a together with the injector. b()
 * delegates to get().
 */
public final class PostPresenter_Factory implements b.a.b_2 {
  private final b.b_2<PostPresenter> presenterProvider;

  @Override
  public Object b() {
    return get();
  }

  public PostPresenter_Factory(b.b_2<PostPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public PostPresenter get() {
    return b.a.c_2.a(presenterProvider, new PostPresenter());
  }

  public static b.a.b_2<PostPresenter> create(b.b_2<PostPresenter> presenterProvider) {
    return new PostPresenter_Factory(presenterProvider);
  }
}
