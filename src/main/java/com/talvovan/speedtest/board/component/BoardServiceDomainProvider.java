package com.talvovan.speedtest.board.component;

import com.talvovan.speedtest.board.component.BoardServiceComponent.BoardServiceComponentBuilder;
import com.lordavio.board.domain.repository.BoardDomain;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Forwards BoardComponent.boardDomain() each time; all three use-case factories take it.
 */
class BoardServiceDomainProvider implements Factory<BoardDomain> {
  private final BoardComponent component;

  final BoardServiceComponent boardServiceComponent;

  final BoardServiceComponentBuilder builder;

  BoardServiceDomainProvider(BoardServiceComponent boardServiceComponent, BoardServiceComponentBuilder builder) {
    this.boardServiceComponent = boardServiceComponent;
    this.builder = builder;
    // Held from construction on. build() guarantees it is non-null.
    this.component = builder.component;
  }

  @Override public BoardDomain get() {
    return provideBoardDomain();
  }

  public BoardDomain provideBoardDomain() {
    return Preconditions.checkNotNull(component.boardDomain(), "Cannot return null from a non-@Nullable component method");
  }
}
