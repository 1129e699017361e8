/*
 * Adapts an AppComponent binding into a Dagger Factory for DaggerBoardComponent: the constructor
 * copies appComponent from the builder, and each get() delegates to provideAnalytics().
 * DaggerBoardComponent exposes it through appPreferences() without DoubleCheck, so every call
 * reaches AppComponent.
 */
package com.talvovan.speedtest.board.component;

import com.talvovan.speedtest.board.component.DaggerBoardComponent.DaggerBoardComponentBuilder;
import com.talvovan.speedtest.di.component.AppComponent;
import com.talvovan.speedtest.settings.AppPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies AppPreferences from AppComponent.getServiceConfig(), called afresh for each get().
 */
class AnalyticsProvider implements Factory<AppPreferences> {
  private final AppComponent appComponent;

  final DaggerBoardComponent component;

  final DaggerBoardComponentBuilder builder;

  AnalyticsProvider(DaggerBoardComponent component, DaggerBoardComponentBuilder builder) {
    this.component = component;
    this.builder = builder;
    this.appComponent = builder.appComponent;
  }

  @Override public AppPreferences get() {
    return provideAnalytics();
  }

  public AppPreferences provideAnalytics() {
    // A null from AppComponent becomes a NullPointerException here, with this message, rather than
    // a null handed on to a consumer.
    return Preconditions.checkNotNull(appComponent.getServiceConfig(), "Cannot return null from a non-@Nullable component method");
  }
}
