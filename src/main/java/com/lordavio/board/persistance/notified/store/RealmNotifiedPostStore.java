package com.lordavio.board.persistance.notified.store;

import com.lordavio.board.domain.model.NotifiedPost;
import com.lordavio.board.persistance.notified.mapping.NotifiedPostMapper;
import com.lordavio.board.persistance.notified.realm.NotifiedPostRealm;
import com.lordavio.time.Clock;

import g.g_2;

import io.realm.ae;
import io.realm.ak;
import io.realm.k;
import io.realm.r;

import java.util.Collection;

public class RealmNotifiedPostStore implements NotifiedPostStore {

  private final r realm;
  private final NotifiedPostMapper mapper;
  private final Clock timeProvider;

  public RealmNotifiedPostStore(r realm, NotifiedPostMapper mapper, Clock timeProvider) {
    this.realm = realm;
    this.mapper = mapper;
    this.timeProvider = timeProvider;
  }

  @Override public g_2<Collection<NotifiedPost>> getItems() {
    k realm = k.b(this.realm);
    ae<NotifiedPostRealm> results =
      realm.b(NotifiedPostRealm.class).b();

    // Newest notification first. mapAll runs before close so the returned value never reads from a
    // closed handle.
    results.a("notificationDate", ak.DESCENDING);
    g_2<Collection<NotifiedPost>> observable = g_2.a(mapper.mapAll(results));
    realm.close();

    return observable;
  }

  /**
   * Always returns true; a failing write surfaces as an exception, never as false.
   */
  @Override public boolean accept(NotifiedPost notifiedPost) {
    k realm = k.b(this.realm);
    realm.c();
    realm.b(this.mapper.toRealm(notifiedPost));
    realm.d();
    realm.close();

    return true;
  }

  @Override public g_2<Long> getLastNotificationDate() {
    // With no stored rows the current time is returned, so an empty store reports now rather than
    // zero.
    long defaultDate = this.timeProvider.now();
    long result;

    k realm = k.b(this.realm);
    ae<NotifiedPostRealm> results = realm.b(NotifiedPostRealm.class).a("notificationDate", ak.DESCENDING);
    if (!results.isEmpty()) {
      result = results.a(0).getNotificationDate();
    } else {
      result = defaultDate;
    }
    realm.close();

    return g_2.a(result);
  }

  @Override public boolean containsPost(int postId) {
    boolean result;
    k realm = k.b(this.realm);
    // True when at least one stored row has this id.
    result = !realm.b(NotifiedPostRealm.class)
      .a("id", postId)
      .b().isEmpty();
    realm.close();

    return result;
  }
}
