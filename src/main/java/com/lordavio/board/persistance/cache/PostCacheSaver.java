/*
 * Adapts saving one post into a cache PostSource as an RxJava Func1, so a stream can store each
 * post it emits and pass that same post on.
 */
package com.lordavio.board.persistance.cache;

import com.lordavio.board.domain.model.Post;
import com.lordavio.board.persistance.post.source.PostSource;

import rx.functions.Func1;

public class PostCacheSaver implements Func1 {

    private final PostSource cache;
    @Override
    public Object call(Object post) {
        // The untyped Func1 receives an Object; an argument that is not a Post fails here with
        // ClassCastException.
        return savePost((Post) post);
    }

    public PostCacheSaver(PostSource cache) {
        this.cache = cache;
    }

    public Post savePost(Post post) {
        // The boolean result of accept is ignored.
        cache.accept(post);
        return post;
    }
}
