package com.talvovan.speedtest.board.component;

import com.talvovan.speedtest.board.component.BoardServiceComponent.BoardServiceComponentBuilder;
import com.lordavio.board.domain.repository.BoardPostRepository;

/**
 * Forwards BoardComponent.boardPostRepository() on each b() call, feeding the create and get use
 * cases.
 */
class BoardServicePostRepositoryProvider implements b.a.b_2<BoardPostRepository> {
  private final BoardComponent component;

  final BoardServiceComponent boardServiceComponent;

  final BoardServiceComponentBuilder builder;

  BoardServicePostRepositoryProvider(BoardServiceComponent boardServiceComponent, BoardServiceComponentBuilder builder) {
    this.boardServiceComponent = boardServiceComponent;
    this.builder = builder;
    // Captured once at construction, so later builder changes are not seen.
    this.component = builder.component;
  }

  @Override public BoardPostRepository b() {
    return provideBoardPostRepository();
  }

  public BoardPostRepository provideBoardPostRepository() {
    return b.a.d_2.a(component.boardPostRepository(), "Cannot return null from a non-@Nullable component method");
  }
}
