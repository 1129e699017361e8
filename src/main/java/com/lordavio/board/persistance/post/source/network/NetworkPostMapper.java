package com.lordavio.board.persistance.post.source.network;

import com.lordavio.board.domain.model.Post;
import com.lordavio.board.persistance.post.PostRealm;

import g.c.e_2;
import g.g_2;

/**
 * Maps one network post and wraps the result in a g_2.
 */
class NetworkPostMapper implements e_2 {

    final NetworkPostSource source;

    NetworkPostMapper(NetworkPostSource source) {
        this.source = source;
    }

    @Override
    public Object call(Object networkPost) {
        // Input that is not a PostRealm throws ClassCastException.
        return toObservable((PostRealm) networkPost);
    }

    public g_2<Post> toObservable(PostRealm networkPost) {
        return g_2.a(source.postCache.map(networkPost));
    }
}
