/*
 * Converts a whole collection of PostRealm from the web service into domain posts with one mapAll
 * call on the owning NetworkPostSource's mapper, acting as the Observable.map function in
 * getItems.
 */
package com.lordavio.board.persistance.post.source.network;

import com.lordavio.board.domain.model.Post;
import com.lordavio.board.persistance.post.PostRealm;

import rx.functions.Func1;

import java.util.Collection;

class NetworkPostsMapper implements Func1 {

    final NetworkPostSource source;

    NetworkPostsMapper(NetworkPostSource source) {
        this.source = source;
    }

    @Override
    public Object call(Object networkPosts) {
        return toPosts((Collection<PostRealm>) networkPosts);
    }

    public Collection<Post> toPosts(Collection<PostRealm> networkPosts) {
        return source.mapper.mapAll(networkPosts);
    }
}
