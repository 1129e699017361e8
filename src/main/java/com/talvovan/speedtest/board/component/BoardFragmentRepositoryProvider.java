/*
 * Feeds the parent's GetPostsUseCase to BoardFragmentComponent's presenter factory. The parent
 * BoardComponent is captured from the builder at construction, so later changes to the builder
 * have no effect here; get() calls provideBoardRepository().
 */
package com.talvovan.speedtest.board.component;

import com.talvovan.speedtest.board.component.BoardFragmentComponent.BoardFragmentComponentBuilder;
import com.lordavio.board.domain.usecase.GetPostsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Forwards BoardComponent.getPostsUseCase() on each call, so the fragment sees the parent's
 * binding.
 */
class BoardFragmentRepositoryProvider implements Factory<GetPostsUseCase> {
  private final BoardComponent component;

  final BoardFragmentComponent boardFragmentComponent;

  final BoardFragmentComponentBuilder builder;

  BoardFragmentRepositoryProvider(BoardFragmentComponent boardFragmentComponent, BoardFragmentComponentBuilder builder) {
    this.boardFragmentComponent = boardFragmentComponent;
    this.builder = builder;
    this.component = builder.component;
  }

  @Override public GetPostsUseCase get() {
    return provideBoardRepository();
  }

  public GetPostsUseCase provideBoardRepository() {
    // DaggerBoardComponent memoizes this use case, so repeated calls return the same instance;
    // null throws NullPointerException.
    return Preconditions.checkNotNull(component.getPostsUseCase(), "Cannot return null from a non-@Nullable component method");
  }
}
