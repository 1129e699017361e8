package com.talvovan.speedtest.di.component;

import com.talvovan.speedtest.board.component.BoardComponent;
import com.lordavio.net.SchedulingTransformer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the SchedulingTransformer from schedulingTransformer() on the BoardComponent captured from the
 * builder at construction, asking again on each get() call.
 */
class DeepLinkRepositoryFactory implements Factory<SchedulingTransformer> {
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
  public SchedulingTransformer get() {
    SchedulingTransformer provided = boardComponent.schedulingTransformer();
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
  }
}
