/*
 * Bridges AppComponent's ImageLoader into DaggerBoardComponent for imageLoader(), which
 * BoardFragmentPicassoProvider forwards. The AppComponent reference is captured from the builder
 * when the factory is constructed, so the builder must hold it first; build() checks that.
 */
package com.talvovan.speedtest.board.component;

import com.talvovan.speedtest.board.component.DaggerBoardComponent.DaggerBoardComponentBuilder;
import com.talvovan.speedtest.di.component.AppComponent;
import com.nostra13.universalimageloader.core.ImageLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ImageLoader from AppComponent.getImageLoader(), re-fetched on every get() call.
 */
class PicassoProvider implements Factory<ImageLoader> {
  private final AppComponent appComponent;

  final DaggerBoardComponent component;

  final DaggerBoardComponentBuilder builder;

  PicassoProvider(DaggerBoardComponent component, DaggerBoardComponentBuilder builder) {
    this.component = component;
    this.builder = builder;
    this.appComponent = builder.appComponent;
  }

  @Override public ImageLoader get() {
    return providePicasso();
  }

  public ImageLoader providePicasso() {
    // A null from AppComponent throws NullPointerException here with this message.
    return Preconditions.checkNotNull(appComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method");
  }
}
