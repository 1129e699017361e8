/*
 * Supplies the parent's post repository inside BoardServiceComponent. Capturing builder.component
 * in the constructor ties this factory to the parent present when build() ran; get() delegates to
 * provideBoardPostRepository().
 */
package com.talvovan.speedtest.board.component;

import com.talvovan.speedtest.board.component.BoardServiceComponent.BoardServiceComponentBuilder;
import com.lordavio.board.domain.repository.PostRepositoryContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Forwards BoardComponent.postRepository() on each get() call, feeding the create and get use
 * cases.
 */
class BoardServicePostRepositoryProvider implements Factory<PostRepositoryContract> {
  private final BoardComponent component;

  final BoardServiceComponent boardServiceComponent;

  final BoardServiceComponentBuilder builder;

  BoardServicePostRepositoryProvider(BoardServiceComponent boardServiceComponent, BoardServiceComponentBuilder builder) {
    this.boardServiceComponent = boardServiceComponent;
    this.builder = builder;
    this.component = builder.component;
  }

  @Override public PostRepositoryContract get() {
    return provideBoardPostRepository();
  }

  public PostRepositoryContract provideBoardPostRepository() {
    // The parent builds this repository once behind DoubleCheck, so repeated calls return one
    // instance; a null would throw NullPointerException with this message.
    return Preconditions.checkNotNull(component.postRepository(), "Cannot return null from a non-@Nullable component method");
  }
}
