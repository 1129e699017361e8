/*
 * Supplies RealmConfiguration by calling AppModule.buildRealm on each get(), so every call yields
 * a separate configuration object; a null result would raise NullPointerException with the message
 * below.
 */
package com.talvovan.speedtest.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.RealmConfiguration;

public final class RealmFactory implements Factory<RealmConfiguration> {
  private final AppModule module;

  public RealmFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public RealmConfiguration get() {
    return provideRealm();
  }

  public RealmConfiguration provideRealm() {
    return Preconditions.checkNotNull(module.buildRealm(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RealmConfiguration> create(AppModule module) {
    return new RealmFactory(module);
  }
}
