package com.talvovan.speedtest.board.activities;

import com.b.a.b.d_2;

/**
 * Assigns the presenter, display options and image loader fields directly, so those fields must
 * not be private.
 */
public final class PostActivity_MembersInjector implements b.b_2<PostActivity> {
  private final d.a.a_2<PostPresenter> presenterProvider;

  private final d.a.a_2<com.b.a.b.c_2> displayImageOptionsProvider;

  private final d.a.a_2<d_2> imageLoaderProvider;

  public PostActivity_MembersInjector(
      d.a.a_2<PostPresenter> presenterProvider,
      d.a.a_2<com.b.a.b.c_2> displayImageOptionsProvider,
      d.a.a_2<d_2> imageLoaderProvider) {
    // These checks only run when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert displayImageOptionsProvider != null;
    this.displayImageOptionsProvider = displayImageOptionsProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static b.b_2<PostActivity> create(
      d.a.a_2<PostPresenter> presenterProvider,
      d.a.a_2<com.b.a.b.c_2> displayImageOptionsProvider,
      d.a.a_2<d_2> imageLoaderProvider) {
    return new PostActivity_MembersInjector(
        presenterProvider, displayImageOptionsProvider, imageLoaderProvider);
  }

  @Override
  public void a(PostActivity instance) {
    // A null target is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.presenter = presenterProvider.b();
    instance.displayImageOptions = displayImageOptionsProvider.b();
    instance.imageLoader = imageLoaderProvider.b();
  }

}
