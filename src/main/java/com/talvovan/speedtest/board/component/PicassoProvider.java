package com.talvovan.speedtest.board.component;

import com.talvovan.speedtest.board.component.DaggerBoardComponent.DaggerBoardComponentBuilder;
import com.talvovan.speedtest.di.component.AppComponent;

/**
 * Supplies com.b.a.b.d_2 from AppComponent.getImageLoader(), re-fetched on every b() call.
 */
class PicassoProvider implements b.a.b_2<com.b.a.b.d_2> {
  private final AppComponent appComponent;

  final DaggerBoardComponent component;

  final DaggerBoardComponentBuilder builder;

  PicassoProvider(DaggerBoardComponent component, DaggerBoardComponentBuilder builder) {
    this.component = component;
    this.builder = builder;
    // Held from construction on, so later builder changes are not picked up.
    this.appComponent = builder.appComponent;
  }

  @Override public com.b.a.b.d_2 b() {
    return providePicasso();
  }

  public com.b.a.b.d_2 providePicasso() {
    return b.a.d_2.a(appComponent.getImageLoader(), "Cannot return null from a non-@Nullable component method");
  }
}
