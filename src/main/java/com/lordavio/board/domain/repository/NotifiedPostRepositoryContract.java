/*
 * Store of board posts: saves and reads return Observables, while containsPost answers at once, so
 * use cases can call it inside filters and Observable.just.
 */
package com.lordavio.board.domain.repository;

import com.lordavio.board.domain.model.NotifiedPost;

import rx.Observable;

import java.util.Collection;

/**
 * The posts on the board, with the date each reached it and whether it was notified.
 */
public interface NotifiedPostRepositoryContract {

    Observable<Boolean> save(NotifiedPost notifiedPost);

    Observable<Collection<NotifiedPost>> getNotifiedPosts();

    Observable<Long> getLastNotificationDate();

    boolean containsPost(int postId);
}
