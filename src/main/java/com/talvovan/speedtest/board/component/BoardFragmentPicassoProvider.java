/*
 * Exposes the parent BoardComponent's ImageLoader to BoardFragmentComponent, which hands this
 * factory to the fragment's members injector. The parent is taken from the builder when the
 * factory is constructed, and each get() delegates to providePicasso().
 */
package com.talvovan.speedtest.board.component;

import com.talvovan.speedtest.board.component.BoardFragmentComponent.BoardFragmentComponentBuilder;
import com.nostra13.universalimageloader.core.ImageLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Forwards the parent's imageLoader() on each get() call.
 */
class BoardFragmentPicassoProvider implements Factory<ImageLoader> {
  private final BoardComponent component;

  final BoardFragmentComponent boardFragmentComponent;

  final BoardFragmentComponentBuilder builder;

  BoardFragmentPicassoProvider(BoardFragmentComponent boardFragmentComponent, BoardFragmentComponentBuilder builder) {
    this.boardFragmentComponent = boardFragmentComponent;
    this.builder = builder;
    this.component = builder.component;
  }

  @Override public ImageLoader get() {
    return providePicasso();
  }

  public ImageLoader providePicasso() {
    // The parent's accessor asks AppComponent each time; null results throw NullPointerException
    // here.
    return Preconditions.checkNotNull(component.imageLoader(), "Cannot return null from a non-@Nullable component method");
  }
}
