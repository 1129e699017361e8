/*
 * Adapts a NotifiedPostStore to the domain repository contract by passing every call to the one
 * store given at construction. Reads return the store's own Observables, while save and
 * containsPost act on the store at once.
 */
package com.lordavio.board.persistance.notified;

import com.lordavio.board.domain.model.NotifiedPost;
import com.lordavio.board.domain.repository.NotifiedPostRepositoryContract;
import com.lordavio.board.persistance.notified.store.NotifiedPostStore;

import rx.Observable;

import java.util.Collection;

public class NotifiedPostRepository implements NotifiedPostRepositoryContract {
  private final NotifiedPostStore store;

  public NotifiedPostRepository(NotifiedPostStore store) {
    this.store = store;
  }

  @Override public Observable<Boolean> save(NotifiedPost notifiedPost) {
    // store.accept runs when save is called, not on subscription, so the write happens even if
    // nobody subscribes.
    return Observable.just(store.accept(notifiedPost));
  }

  @Override public Observable<Collection<NotifiedPost>> getNotifiedPosts() {
    return store.getItems();
  }

  @Override public Observable<Long> getLastNotificationDate() {
    return store.getLastNotificationDate();
  }

  @Override public boolean containsPost(int postId) {
    return store.containsPost(postId);
  }
}
