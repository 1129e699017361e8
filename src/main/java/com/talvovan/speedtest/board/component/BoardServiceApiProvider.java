/*
 * Supplies the parent's Clock to BoardServiceComponent, where the LoadPostsUseCase and
 * GetReadyPostsUseCase factories consume it. The parent is copied from builder.component in the
 * constructor, and get() delegates to provideApi().
 */
package com.talvovan.speedtest.board.component;

import com.talvovan.speedtest.board.component.BoardServiceComponent.BoardServiceComponentBuilder;
import com.lordavio.time.Clock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Forwards the parent's clock() on every get() call.
 */
class BoardServiceApiProvider implements Factory<Clock> {
  private final BoardComponent component;

  final BoardServiceComponent boardServiceComponent;

  final BoardServiceComponentBuilder builder;

  BoardServiceApiProvider(BoardServiceComponent boardServiceComponent, BoardServiceComponentBuilder builder) {
    this.boardServiceComponent = boardServiceComponent;
    this.builder = builder;
    this.component = builder.component;
  }

  @Override public Clock get() {
    return provideApi();
  }

  public Clock provideApi() {
    // DaggerBoardComponent's clock() asks AppComponent on each call; null throws here.
    return Preconditions.checkNotNull(component.clock(), "Cannot return null from a non-@Nullable component method");
  }
}
