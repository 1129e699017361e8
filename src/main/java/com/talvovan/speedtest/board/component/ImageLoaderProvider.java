package com.talvovan.speedtest.board.component;

import com.talvovan.speedtest.board.component.DaggerBoardComponent.DaggerBoardComponentBuilder;
import com.talvovan.speedtest.di.component.AppComponent;

/**
 * Supplies com.b.a.b.c_2 from AppComponent.getImageLoaderOptions() each time b() is called.
 */
class ImageLoaderProvider implements b.a.b_2<com.b.a.b.c_2> {
  private final AppComponent appComponent;

  final DaggerBoardComponent component;

  final DaggerBoardComponentBuilder builder;

  ImageLoaderProvider(DaggerBoardComponent component, DaggerBoardComponentBuilder builder) {
    this.component = component;
    this.builder = builder;
    // Copied once. build() has already ensured the builder's appComponent is non-null.
    this.appComponent = builder.appComponent;
  }

  @Override public com.b.a.b.c_2 b() {
    return provideImageLoader();
  }

  public com.b.a.b.c_2 provideImageLoader() {
    return b.a.d_2.a(appComponent.getImageLoaderOptions(), "Cannot return null from a non-@Nullable component method");
  }
}
