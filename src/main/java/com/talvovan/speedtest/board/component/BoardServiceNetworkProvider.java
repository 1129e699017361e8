/*
 * Exposes the parent's scheduling transformer to BoardServiceComponent, which passes this factory
 * straight to the service's members injector without DoubleCheck. The parent is captured from the
 * builder at construction; get() delegates to provideNetwork().
 */
package com.talvovan.speedtest.board.component;

import com.talvovan.speedtest.board.component.BoardServiceComponent.BoardServiceComponentBuilder;
import com.lordavio.net.SchedulingTransformer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Forwards the parent BoardComponent's schedulingTransformer() on every call.
 */
class BoardServiceNetworkProvider implements Factory<SchedulingTransformer> {
  private final BoardComponent component;

  final BoardServiceComponent boardServiceComponent;

  final BoardServiceComponentBuilder builder;

  BoardServiceNetworkProvider(BoardServiceComponent boardServiceComponent, BoardServiceComponentBuilder builder) {
    this.boardServiceComponent = boardServiceComponent;
    this.builder = builder;
    this.component = builder.component;
  }

  @Override public SchedulingTransformer get() {
    return provideNetwork();
  }

  public SchedulingTransformer provideNetwork() {
    // The parent's accessor is itself unmemoized and asks AppComponent each call; null throws
    // here.
    return Preconditions.checkNotNull(component.schedulingTransformer(), "Cannot return null from a non-@Nullable component method");
  }
}
