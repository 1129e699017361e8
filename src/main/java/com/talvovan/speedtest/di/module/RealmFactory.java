package com.talvovan.speedtest.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.r;

public final class RealmFactory implements Factory<r> {
  private final AppModule module;

  public RealmFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public r get() {
    return provideRealm();
  }

  /**
   * Calls buildRealm on every request, so each get() yields a separately built instance. A null
   * result throws NullPointerException.
   */
  public r provideRealm() {
    return Preconditions.checkNotNull(module.buildRealm(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<r> create(AppModule module) {
    return new RealmFactory(module);
  }
}
