package com.talvovan.speedtest.board.component;

import com.talvovan.speedtest.board.component.BoardFragmentComponent.BoardFragmentComponentBuilder;
import com.lordavio.net.SchedulingTransformer;

/**
 * Forwards the parent BoardComponent's network() each time b() is called.
 */
class BoardFragmentNetworkProvider implements b.a.b_2<SchedulingTransformer> {
  private final BoardComponent component;

  final BoardFragmentComponent boardFragmentComponent;

  final BoardFragmentComponentBuilder builder;

  BoardFragmentNetworkProvider(BoardFragmentComponent boardFragmentComponent, BoardFragmentComponentBuilder builder) {
    this.boardFragmentComponent = boardFragmentComponent;
    this.builder = builder;
    // Held from construction, so later changes to builder.component are not seen.
    this.component = builder.component;
  }

  @Override public SchedulingTransformer b() {
    return provideNetwork();
  }

  public SchedulingTransformer provideNetwork() {
    return b.a.d_2.a(component.network(), "Cannot return null from a non-@Nullable component method");
  }
}
