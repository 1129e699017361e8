/*
 * Feeds DaggerDeepLinkComponent's use case provider. The BoardComponent is copied from the builder
 * when this factory is constructed, so later changes to the builder do not reach it.
 */
package com.talvovan.speedtest.di.component;

import com.talvovan.speedtest.board.component.BoardComponent;
import com.lordavio.board.domain.usecase.GetPostUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the GetPostUseCase from getPostUseCase() on the BoardComponent captured at construction;
 * each get() call asks again.
 */
class DeepLinkDomainFactory implements Factory<GetPostUseCase> {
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
  public GetPostUseCase get() {
    GetPostUseCase provided = boardComponent.getPostUseCase();
    // A null from the BoardComponent throws NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
  }
}
