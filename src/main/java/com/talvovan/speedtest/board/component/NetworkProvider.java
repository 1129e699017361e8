/*
 * Supplies the SchedulingTransformer that DaggerBoardComponent returns from
 * schedulingTransformer(), taken from AppComponent.getBoardRepository() on every get() because
 * nothing memoizes it. The AppComponent is copied from the builder in the constructor.
 */
package com.talvovan.speedtest.board.component;

import com.talvovan.speedtest.board.component.DaggerBoardComponent.DaggerBoardComponentBuilder;
import com.talvovan.speedtest.di.component.AppComponent;
import com.lordavio.net.SchedulingTransformer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

class NetworkProvider implements Factory<SchedulingTransformer> {
  private final AppComponent appComponent;

  final DaggerBoardComponent component;

  final DaggerBoardComponentBuilder builder;

  NetworkProvider(DaggerBoardComponent component, DaggerBoardComponentBuilder builder) {
    this.component = component;
    this.builder = builder;
    this.appComponent = builder.appComponent;
  }

  @Override public SchedulingTransformer get() {
    return provideNetwork();
  }

  public SchedulingTransformer provideNetwork() {
    // Both subcomponents' network factories end here; a null result throws NullPointerException.
    return Preconditions.checkNotNull(appComponent.getBoardRepository(), "Cannot return null from a non-@Nullable component method");
  }
}
