/*
 * Bridges AppComponent's display options into DaggerBoardComponent, which uses this factory
 * unwrapped for imageLoaderOptions(); BoardFragmentImageLoaderProvider in turn forwards that
 * accessor. The AppComponent reference is copied from the builder at construction, and get()
 * delegates to provideImageLoader().
 */
package com.talvovan.speedtest.board.component;

import com.talvovan.speedtest.board.component.DaggerBoardComponent.DaggerBoardComponentBuilder;
import com.talvovan.speedtest.di.component.AppComponent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies DisplayImageOptions from AppComponent.getImageLoaderOptions() each time get() is called.
 */
class ImageLoaderProvider implements Factory<DisplayImageOptions> {
  private final AppComponent appComponent;

  final DaggerBoardComponent component;

  final DaggerBoardComponentBuilder builder;

  ImageLoaderProvider(DaggerBoardComponent component, DaggerBoardComponentBuilder builder) {
    this.component = component;
    this.builder = builder;
    this.appComponent = builder.appComponent;
  }

  @Override public DisplayImageOptions get() {
    return provideImageLoader();
  }

  public DisplayImageOptions provideImageLoader() {
    // Each call reaches AppComponent; a null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(appComponent.getImageLoaderOptions(), "Cannot return null from a non-@Nullable component method");
  }
}
