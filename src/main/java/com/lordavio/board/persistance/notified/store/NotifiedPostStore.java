package com.lordavio.board.persistance.notified.store;

import com.lordavio.board.domain.model.NotifiedPost;
import com.lordavio.pagination.Filter;
import com.lordavio.pagination.ItemsSource;

import rx.Observable;

/**
 * Storage contract for notified posts: items and accept come from the pagination interfaces, plus
 * the latest notification date and a post-id lookup.
 */
public interface NotifiedPostStore extends ItemsSource<NotifiedPost>, Filter<NotifiedPost> {

  Observable<Long> getLastNotificationDate();

  boolean containsPost(int postId);
}
