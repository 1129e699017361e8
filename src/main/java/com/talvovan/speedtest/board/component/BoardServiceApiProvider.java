package com.talvovan.speedtest.board.component;

import com.talvovan.speedtest.board.component.BoardServiceComponent.BoardServiceComponentBuilder;
import com.lordavio.time.Clock;

/**
 * Forwards the parent's api() Clock on every b() call.
 */
class BoardServiceApiProvider implements b.a.b_2<Clock> {
  private final BoardComponent component;

  final BoardServiceComponent boardServiceComponent;

  final BoardServiceComponentBuilder builder;

  BoardServiceApiProvider(BoardServiceComponent boardServiceComponent, BoardServiceComponentBuilder builder) {
    this.boardServiceComponent = boardServiceComponent;
    this.builder = builder;
    // Read once, so the builder must already hold its component.
    this.component = builder.component;
  }

  @Override public Clock b() {
    return provideApi();
  }

  public Clock provideApi() {
    return b.a.d_2.a(component.api(), "Cannot return null from a non-@Nullable component method");
  }
}
