package com.talvovan.speedtest.di.component;

import com.talvovan.speedtest.board.component.BoardComponent;
import com.lordavio.board.domain.usecase.BoardUseCase;

/**
 * Supplies the BoardUseCase from boardUseCase() on the BoardComponent captured at construction;
 * each b() call asks again.
 */
class DeepLinkDomainFactory implements b.a.b_2<BoardUseCase> {
  final DaggerDeepLinkComponent component;

  final DaggerDeepLinkComponent.Builder builder;

  private final BoardComponent boardComponent;

  DeepLinkDomainFactory(
      DaggerDeepLinkComponent component, DaggerDeepLinkComponent.Builder builder) {
    this.component = component;
    this.builder = builder;

    this.boardComponent = builder.boardComponent;
  }

  @Override
  public BoardUseCase b() {
    BoardUseCase provided = boardComponent.boardUseCase();
    return b.a.d_2.a(provided, "Cannot return null from a non-@Nullable component method");
  }
}
