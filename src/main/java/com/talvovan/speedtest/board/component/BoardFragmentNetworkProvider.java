/*
 * Lets BoardFragmentComponent depend on the parent's scheduling transformer: the constructor
 * captures builder.component, and get() delegates to provideNetwork(). Its only consumer in that
 * component is the presenter factory, which sits behind DoubleCheck.
 */
package com.talvovan.speedtest.board.component;

import com.talvovan.speedtest.board.component.BoardFragmentComponent.BoardFragmentComponentBuilder;
import com.lordavio.net.SchedulingTransformer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Forwards the parent BoardComponent's schedulingTransformer() each time get() is called.
 */
class BoardFragmentNetworkProvider implements Factory<SchedulingTransformer> {
  private final BoardComponent component;

  final BoardFragmentComponent boardFragmentComponent;

  final BoardFragmentComponentBuilder builder;

  BoardFragmentNetworkProvider(BoardFragmentComponent boardFragmentComponent, BoardFragmentComponentBuilder builder) {
    this.boardFragmentComponent = boardFragmentComponent;
    this.builder = builder;
    this.component = builder.component;
  }

  @Override public SchedulingTransformer get() {
    return provideNetwork();
  }

  public SchedulingTransformer provideNetwork() {
    // A null from the parent is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(component.schedulingTransformer(), "Cannot return null from a non-@Nullable component method");
  }
}
