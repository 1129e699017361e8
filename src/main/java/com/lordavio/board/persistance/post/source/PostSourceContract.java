/*
 * Interface form of a post source: an ItemsSource of Post that can also return one post by its
 * slug.
 */
package com.lordavio.board.persistance.post.source;

import com.lordavio.board.domain.model.Post;
import com.lordavio.pagination.ItemsSource;

import rx.Observable;

public interface PostSourceContract extends ItemsSource<Post> {

    Observable<Post> getPostBySlug(String postSlug);
}
