/*
 * Builds a RealmNotifiedPostStore on each get from a Realm configuration, a mapper and a clock,
 * each taken from its provider at that moment.
 */
package com.lordavio.board.persistance.notified.store;

import com.lordavio.board.persistance.notified.mapping.NotifiedPostMapper;
import com.lordavio.time.Clock;

import io.realm.RealmConfiguration;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RealmNotifiedPostStoreFactory implements Factory {
  private final Provider<RealmConfiguration> realmProvider;
  private final Provider<NotifiedPostMapper> mapperProvider;
  private final Provider<Clock> timeProvider;

  public RealmNotifiedPostStoreFactory(Provider<RealmConfiguration> realmProvider, Provider<NotifiedPostMapper> mapperProvider, Provider<Clock> timeProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider surfaces as a
    // NullPointerException in get.
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert timeProvider != null;
    this.timeProvider = timeProvider;
  }

  public RealmNotifiedPostStore get() {
    // The providers are asked again on each call, so whether stores share a mapper or clock
    // depends on how those providers are scoped.
    return new RealmNotifiedPostStore(this.realmProvider.get(), mapperProvider.get(), timeProvider.get());
  }

  public static Factory<RealmNotifiedPostStore> create(Provider<RealmConfiguration> realmProvider, Provider<NotifiedPostMapper> mapperProvider, Provider<Clock> timeProvider) {
    return new RealmNotifiedPostStoreFactory(realmProvider, mapperProvider, timeProvider);
  }
}
