/*
 * Stores every post of a collection into a cache PostSource with one accept call per post, then
 * returns the same collection so an RxJava map step passes it along.
 */
package com.lordavio.board.persistance.cache;

import com.lordavio.board.domain.model.Post;
import com.lordavio.board.persistance.post.source.PostSource;

import rx.functions.Func1;

import java.util.Collection;

public class PostsCacheSaver implements Func1 {

    private final PostSource cache;

    @Override
    public Object call(Object posts) {
        return saveAll((Collection<Post>) posts);
    }

    public PostsCacheSaver(PostSource cache) {
        this.cache = cache;
    }

    public Collection<Post> saveAll(Collection<Post> posts) {
        // An empty collection writes nothing and is still returned.
        for (Post post : posts) {
            cache.accept(post);
        }
        return posts;
    }
}
