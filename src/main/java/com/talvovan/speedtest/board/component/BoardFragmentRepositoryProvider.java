package com.talvovan.speedtest.board.component;

import com.talvovan.speedtest.board.component.BoardFragmentComponent.BoardFragmentComponentBuilder;
import com.lordavio.board.domain.usecase.BoardRepository;

/**
 * Forwards BoardComponent.boardRepository() on each call, so the fragment sees the parent's
 * binding.
 */
class BoardFragmentRepositoryProvider implements b.a.b_2<BoardRepository> {
  private final BoardComponent component;

  final BoardFragmentComponent boardFragmentComponent;

  final BoardFragmentComponentBuilder builder;

  BoardFragmentRepositoryProvider(BoardFragmentComponent boardFragmentComponent, BoardFragmentComponentBuilder builder) {
    this.boardFragmentComponent = boardFragmentComponent;
    this.builder = builder;
    // Read once. BoardFragmentComponentBuilder.build() ensures it is non-null before this runs.
    this.component = builder.component;
  }

  @Override public BoardRepository b() {
    return provideBoardRepository();
  }

  public BoardRepository provideBoardRepository() {
    return b.a.d_2.a(component.boardRepository(), "Cannot return null from a non-@Nullable component method");
  }
}
