package com.talvovan.speedtest.board.component;

import com.talvovan.speedtest.board.component.BoardServiceComponent.BoardServiceComponentBuilder;
import com.lordavio.board.domain.repository.BoardDomain;

/**
 * Forwards BoardComponent.boardDomain() each time; all three use-case factories take it.
 */
class BoardServiceDomainProvider implements b.a.b_2<BoardDomain> {
  private final BoardComponent component;

  final BoardServiceComponent boardServiceComponent;

  final BoardServiceComponentBuilder builder;

  BoardServiceDomainProvider(BoardServiceComponent boardServiceComponent, BoardServiceComponentBuilder builder) {
    this.boardServiceComponent = boardServiceComponent;
    this.builder = builder;
    // Held from construction on. build() guarantees it is non-null.
    this.component = builder.component;
  }

  @Override public BoardDomain b() {
    return provideBoardDomain();
  }

  public BoardDomain provideBoardDomain() {
    return b.a.d_2.a(component.boardDomain(), "Cannot return null from a non-@Nullable component method");
  }
}
