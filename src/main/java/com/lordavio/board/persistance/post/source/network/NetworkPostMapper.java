/*
 * Serves as the flatMap function for single-post lookups, reaching the mapper through the owning
 * NetworkPostSource rather than holding its own.
 */
package com.lordavio.board.persistance.post.source.network;

import com.lordavio.board.domain.model.Post;
import com.lordavio.board.persistance.post.PostRealm;

import rx.functions.Func1;
import rx.Observable;

/**
 * Maps one network post and wraps the result in an Observable.
 */
class NetworkPostMapper implements Func1 {

    final NetworkPostSource source;

    NetworkPostMapper(NetworkPostSource source) {
        this.source = source;
    }

    @Override
    public Object call(Object networkPost) {
        return toObservable((PostRealm) networkPost);
    }

    public Observable<Post> toObservable(PostRealm networkPost) {
        // Observable.just emits exactly one mapped Post and completes, so flatMap yields one Post
        // per PostRealm received.
        return Observable.just(source.mapper.map(networkPost));
    }
}
