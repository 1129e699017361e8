package com.talvovan.speedtest.board.component;

import com.talvovan.speedtest.board.component.BoardFragmentComponent.BoardFragmentComponentBuilder;

/**
 * Forwards the parent's picasso() on each b() call.
 */
class BoardFragmentPicassoProvider implements b.a.b_2<com.b.a.b.d_2> {
  private final BoardComponent component;

  final BoardFragmentComponent boardFragmentComponent;

  final BoardFragmentComponentBuilder builder;

  BoardFragmentPicassoProvider(BoardFragmentComponent boardFragmentComponent, BoardFragmentComponentBuilder builder) {
    this.boardFragmentComponent = boardFragmentComponent;
    this.builder = builder;
    // Copied at construction, so the builder must hold a component by then. build() checks this.
    this.component = builder.component;
  }

  @Override public com.b.a.b.d_2 b() {
    return providePicasso();
  }

  public com.b.a.b.d_2 providePicasso() {
    return b.a.d_2.a(component.picasso(), "Cannot return null from a non-@Nullable component method");
  }
}
