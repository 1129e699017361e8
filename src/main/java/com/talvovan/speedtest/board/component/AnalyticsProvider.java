package com.talvovan.speedtest.board.component;

import com.talvovan.speedtest.board.component.DaggerBoardComponent.DaggerBoardComponentBuilder;
import com.talvovan.speedtest.di.component.AppComponent;
import com.talvovan.speedtest.settings.AppPreferences;

/**
 * Supplies AppPreferences from AppComponent.getServiceConfig(), called afresh for each b().
 */
class AnalyticsProvider implements b.a.b_2<AppPreferences> {
  private final AppComponent appComponent;

  final DaggerBoardComponent component;

  final DaggerBoardComponentBuilder builder;

  AnalyticsProvider(DaggerBoardComponent component, DaggerBoardComponentBuilder builder) {
    this.component = component;
    this.builder = builder;
    // Read once. This requires build() to have checked appComponent, which it does before
    // constructing the component.
    this.appComponent = builder.appComponent;
  }

  @Override public AppPreferences b() {
    return provideAnalytics();
  }

  public AppPreferences provideAnalytics() {
    return b.a.d_2.a(appComponent.getServiceConfig(), "Cannot return null from a non-@Nullable component method");
  }
}
