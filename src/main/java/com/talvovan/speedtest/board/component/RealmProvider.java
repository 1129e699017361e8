package com.talvovan.speedtest.board.component;

import com.talvovan.speedtest.board.component.DaggerBoardComponent.DaggerBoardComponentBuilder;
import com.talvovan.speedtest.di.component.AppComponent;

/**
 * Forwards to AppComponent.getRealm() on every call; nothing is cached here.
 */
class RealmProvider implements b.a.b_2<io.realm.r> {
  private final AppComponent appComponent;

  final DaggerBoardComponent component;

  final DaggerBoardComponentBuilder builder;

  RealmProvider(DaggerBoardComponent component, DaggerBoardComponentBuilder builder) {
    this.component = component;
    this.builder = builder;
    // Captured once, so later changes to builder.appComponent are not seen.
    this.appComponent = builder.appComponent;
  }

  @Override
  public io.realm.r b() {
    return provideRealm();
  }

  public io.realm.r provideRealm() {
    return b.a.d_2.a(appComponent.getRealm(), "Cannot return null from a non-@Nullable component method");
  }
}
