/*
 * Fills the activity's injected fields from three providers. create or the constructor stores the
 * providers, and injectMembers asks each for a value and assigns presenter, displayImageOptions
 * and imageLoader in that order. Every call to injectMembers asks all three providers again.
 */
package com.talvovan.speedtest.board.activities;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PostActivity_MembersInjector implements MembersInjector<PostActivity> {
  private final Provider<PostPresenter> presenterProvider;

  private final Provider<DisplayImageOptions> displayImageOptionsProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public PostActivity_MembersInjector(
      Provider<PostPresenter> presenterProvider,
      Provider<DisplayImageOptions> displayImageOptionsProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    // These asserts only run when Java assertions are enabled; otherwise a null provider is stored
    // and fails later in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert displayImageOptionsProvider != null;
    this.displayImageOptionsProvider = displayImageOptionsProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<PostActivity> create(
      Provider<PostPresenter> presenterProvider,
      Provider<DisplayImageOptions> displayImageOptionsProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new PostActivity_MembersInjector(
        presenterProvider, displayImageOptionsProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(PostActivity instance) {
    // A null activity is rejected before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.presenter = presenterProvider.get();
    instance.displayImageOptions = displayImageOptionsProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }

}
