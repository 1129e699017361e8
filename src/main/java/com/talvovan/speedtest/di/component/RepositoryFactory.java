/*
 * Serves DaggerSystemMonitorComponent's SchedulingTransformer provider, one input of its
 * SystemMonitorActionFactory. The AppComponent is copied from the builder when this factory is
 * constructed.
 */
package com.talvovan.speedtest.di.component;

import com.lordavio.net.SchedulingTransformer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the SchedulingTransformer from getBoardRepository on the AppComponent captured at
 * construction; nothing is kept between get() calls.
 */
class RepositoryFactory implements Factory<SchedulingTransformer> {
  final DaggerSystemMonitorComponent component;

  final DaggerSystemMonitorComponent.Builder builder;

  private final AppComponent appComponent;

  RepositoryFactory(
      DaggerSystemMonitorComponent component, DaggerSystemMonitorComponent.Builder builder) {
    this.component = component;
    this.builder = builder;

    this.appComponent = builder.appComponent;
  }

  @Override
  public SchedulingTransformer get() {
    SchedulingTransformer provided = appComponent.getBoardRepository();
    // Throws NullPointerException with this message if getBoardRepository returns null.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
  }
}
