/*
 * Supplies the RealmConfiguration that DaggerBoardComponent gives to both the notified-post store
 * and the Realm post source. It holds the AppComponent copied from the builder and asks getRealm()
 * again on each get().
 */
package com.talvovan.speedtest.board.component;

import com.talvovan.speedtest.board.component.DaggerBoardComponent.DaggerBoardComponentBuilder;
import com.talvovan.speedtest.di.component.AppComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.RealmConfiguration;

class RealmProvider implements Factory<RealmConfiguration> {
  private final AppComponent appComponent;

  final DaggerBoardComponent component;

  final DaggerBoardComponentBuilder builder;

  RealmProvider(DaggerBoardComponent component, DaggerBoardComponentBuilder builder) {
    this.component = component;
    this.builder = builder;
    this.appComponent = builder.appComponent;
  }

  @Override
  public RealmConfiguration get() {
    return provideRealm();
  }

  public RealmConfiguration provideRealm() {
    // A null configuration throws NullPointerException here.
    return Preconditions.checkNotNull(appComponent.getRealm(), "Cannot return null from a non-@Nullable component method");
  }
}
