package com.lordavio.board.persistance.notified.store;

import com.lordavio.board.domain.model.NotifiedPost;
import com.lordavio.board.persistance.notified.mapping.NotifiedPostMapper;
import com.lordavio.board.persistance.notified.realm.NotifiedPostRealm;
import com.lordavio.time.Clock;

import rx.Observable;

import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Collection;

/**
 * Stores notified posts in Realm using the given configuration. Each method opens its own
 * instance, runs one query or transaction and closes it before returning, so no Realm instance is
 * kept between calls.
 */
public class RealmNotifiedPostStore implements NotifiedPostStore {

  private final RealmConfiguration realm;
  private final NotifiedPostMapper mapper;
  private final Clock timeProvider;

  public RealmNotifiedPostStore(RealmConfiguration realm, NotifiedPostMapper mapper, Clock timeProvider) {
    this.realm = realm;
    this.mapper = mapper;
    this.timeProvider = timeProvider;
  }

  @Override public Observable<Collection<NotifiedPost>> getItems() {
    Realm realm = Realm.getInstance(this.realm);
    RealmResults<NotifiedPostRealm> results =
      realm.where(NotifiedPostRealm.class).findAll();

    results.sort("notificationDate", Sort.DESCENDING);
    // mapAll is called before close because Realm objects cannot be read once their instance is
    // closed; the Observable then emits the mapped collection.
    Observable<Collection<NotifiedPost>> observable = Observable.just(mapper.mapAll(results));
    realm.close();

    return observable;
  }

  @Override public boolean accept(NotifiedPost notifiedPost) {
    Realm realm = Realm.getInstance(this.realm);
    realm.beginTransaction();
    // Upsert keyed on the primary key: saving post 42 twice leaves one row holding the second
    // version.
    realm.copyToRealmOrUpdate(this.mapper.toRealm(notifiedPost));
    realm.commitTransaction();
    realm.close();

    // Always true; failures surface as exceptions from the Realm calls instead.
    return true;
  }

  @Override public Observable<Long> getLastNotificationDate() {
    // Read before the query so that empty storage yields the current clock time.
    long defaultDate = this.timeProvider.now();
    long result;

    Realm realm = Realm.getInstance(this.realm);
    RealmResults<NotifiedPostRealm> results = realm.where(NotifiedPostRealm.class).findAllSorted("notificationDate", Sort.DESCENDING);
    if (!results.isEmpty()) {
      // Descending order puts the newest date first, so stored dates 100 and 250 give 250.
      result = results.get(0).getNotificationDate();
    } else {
      result = defaultDate;
    }
    realm.close();

    return Observable.just(result);
  }

  @Override public boolean containsPost(int postId) {
    boolean result;
    Realm realm = Realm.getInstance(this.realm);
    result = !realm.where(NotifiedPostRealm.class)
      .equalTo("id", postId)
      .findAll().isEmpty();
    realm.close();

    return result;
  }
}
