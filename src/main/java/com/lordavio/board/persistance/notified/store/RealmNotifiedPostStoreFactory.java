package com.lordavio.board.persistance.notified.store;

import com.lordavio.board.persistance.notified.mapping.NotifiedPostMapper;
import com.lordavio.time.Clock;

import io.realm.r;

public final class RealmNotifiedPostStoreFactory implements b.a.b_2 {
  private final d.a.a_2<r> realmProvider;
  private final d.a.a_2<NotifiedPostMapper> mapperProvider;
  private final d.a.a_2<Clock> timeProvider;

  /**
   * The asserts only catch null providers when assertions are enabled; otherwise a null fails
   * later in get.
   */
  public RealmNotifiedPostStoreFactory(d.a.a_2<r> realmProvider, d.a.a_2<NotifiedPostMapper> mapperProvider, d.a.a_2<Clock> timeProvider) {
    assert realmProvider != null;
    this.realmProvider = realmProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert timeProvider != null;
    this.timeProvider = timeProvider;
  }

  /**
   * Each call pulls a fresh value from all three providers, so the store's realm, mapper and clock
   * follow those providers' scoping.
   */
  public RealmNotifiedPostStore get() {
    return new RealmNotifiedPostStore(this.realmProvider.b(), mapperProvider.b(), timeProvider.b());
  }

  @Override public Object b() {
    return get();
  }

  public static b.a.b_2<RealmNotifiedPostStore> create(d.a.a_2<r> realmProvider, d.a.a_2<NotifiedPostMapper> mapperProvider, d.a.a_2<Clock> timeProvider) {
    return new RealmNotifiedPostStoreFactory(realmProvider, mapperProvider, timeProvider);
  }
}
