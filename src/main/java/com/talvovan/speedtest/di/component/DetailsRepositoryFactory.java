package com.talvovan.speedtest.di.component;

import com.lordavio.net.SchedulingTransformer;

/**
 * Supplies the SchedulingTransformer from getBoardRepository on the AppComponent captured at
 * construction; each b() call asks again.
 */
class DetailsRepositoryFactory implements b.a.b_2<SchedulingTransformer> {
  final DaggerDetailsComponent component;

  final DaggerDetailsComponent.Builder builder;

  private final AppComponent appComponent;

  DetailsRepositoryFactory(
      DaggerDetailsComponent component, DaggerDetailsComponent.Builder builder) {
    this.component = component;
    this.builder = builder;

    this.appComponent = builder.appComponent;
  }

  @Override
  public SchedulingTransformer b() {
    SchedulingTransformer provided = appComponent.getBoardRepository();
    return b.a.d_2.a(provided, "Cannot return null from a non-@Nullable component method");
  }
}
