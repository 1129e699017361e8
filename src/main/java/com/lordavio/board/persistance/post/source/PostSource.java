/*
 * Base for post sources that page through a PageLoader of Post and can also look up one post by
 * slug; the given PageLoaderState goes to the loader.
 */
package com.lordavio.board.persistance.post.source;

import com.lordavio.board.domain.model.Post;
import com.lordavio.pagination.PageLoader;
import com.lordavio.pagination.PageLoaderState;

import rx.Observable;

public abstract class PostSource extends PageLoader<Post> {

    protected PostSource(PageLoaderState state) {
        super(state);
    }

    public abstract Observable<Post> getPostBySlug(String postSlug);
}
