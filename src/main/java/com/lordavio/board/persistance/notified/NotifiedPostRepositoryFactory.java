/*
 * Dagger-style factory that builds a fresh NotifiedPostRepository on each get, around whatever
 * store the provider returns.
 */
package com.lordavio.board.persistance.notified;

import com.lordavio.board.persistance.notified.store.NotifiedPostStore;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotifiedPostRepositoryFactory implements Factory {
  private final Provider<NotifiedPostStore> store;

  public NotifiedPostRepositoryFactory(Provider<NotifiedPostStore> store) {
    // This check runs only when the JVM has assertions enabled; otherwise a null provider fails
    // later, in get.
    assert store != null;
    this.store = store;
  }

  public NotifiedPostRepository get() {
    return new NotifiedPostRepository(store.get());
  }

  public static Factory<NotifiedPostRepository> create(Provider<NotifiedPostStore> store) {
    return new NotifiedPostRepositoryFactory(store);
  }
}
