package com.talvovan.speedtest.di.component;

import com.talvovan.speedtest.board.component.BoardComponent;
import com.lordavio.net.SchedulingTransformer;

/**
 * Supplies the SchedulingTransformer from network() on the BoardComponent captured from the
 * builder at construction, asking again on each b() call.
 */
class DeepLinkRepositoryFactory implements b.a.b_2<SchedulingTransformer> {
  final DaggerDeepLinkComponent component;

  final DaggerDeepLinkComponent.Builder builder;

  private final BoardComponent boardComponent;

  DeepLinkRepositoryFactory(
      DaggerDeepLinkComponent component, DaggerDeepLinkComponent.Builder builder) {
    this.component = component;
    this.builder = builder;

    this.boardComponent = builder.boardComponent;
  }

  @Override
  public SchedulingTransformer b() {
    SchedulingTransformer provided = boardComponent.network();
    return b.a.d_2.a(provided, "Cannot return null from a non-@Nullable component method");
  }
}
