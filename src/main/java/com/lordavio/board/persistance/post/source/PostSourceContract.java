package com.lordavio.board.persistance.post.source;

import com.lordavio.board.domain.model.Post;
import com.lordavio.pagination.ItemsSource;

import g.g_2;

/**
 * Interface form of a post source, for implementations that are not page loaders.
 */
public interface PostSourceContract extends ItemsSource<Post> {

    g_2<Post> getPostBySlug(String postSlug);
}
