package com.lordavio.board.persistance.notified;

import com.lordavio.board.persistance.notified.store.NotifiedPostStore;

public final class NotifiedPostRepositoryFactory implements b.a.b_2 {
  private final d.a.a_2<NotifiedPostStore> store;

  public NotifiedPostRepositoryFactory(d.a.a_2<NotifiedPostStore> store) {
    assert store != null;
    this.store = store;
  }

  /**
   * A store is requested from the provider on every call, so each repository gets whatever
   * instance that provider hands out.
   */
  public NotifiedPostRepository get() {
    return new NotifiedPostRepository(store.b());
  }

  @Override public Object b() {
    return get();
  }

  public static b.a.b_2<NotifiedPostRepository> create(d.a.a_2<NotifiedPostStore> store) {
    return new NotifiedPostRepositoryFactory(store);
  }
}
