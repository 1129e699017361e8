/*
 * Bridges the parent's notified-post repository into BoardServiceComponent. The constructor
 * captures builder.component, so the builder must already hold the parent, which build() checks
 * before constructing anything; get() calls provideBoardDomain().
 */
package com.talvovan.speedtest.board.component;

import com.talvovan.speedtest.board.component.BoardServiceComponent.BoardServiceComponentBuilder;
import com.lordavio.board.domain.repository.NotifiedPostRepositoryContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Forwards BoardComponent.notifiedPostRepository() each time; all three use-case factories take it.
 */
class BoardServiceDomainProvider implements Factory<NotifiedPostRepositoryContract> {
  private final BoardComponent component;

  final BoardServiceComponent boardServiceComponent;

  final BoardServiceComponentBuilder builder;

  BoardServiceDomainProvider(BoardServiceComponent boardServiceComponent, BoardServiceComponentBuilder builder) {
    this.boardServiceComponent = boardServiceComponent;
    this.builder = builder;
    this.component = builder.component;
  }

  @Override public NotifiedPostRepositoryContract get() {
    return provideBoardDomain();
  }

  public NotifiedPostRepositoryContract provideBoardDomain() {
    // DaggerBoardComponent memoizes this repository, so repeated calls return the same instance;
    // null throws NullPointerException.
    return Preconditions.checkNotNull(component.notifiedPostRepository(), "Cannot return null from a non-@Nullable component method");
  }
}
