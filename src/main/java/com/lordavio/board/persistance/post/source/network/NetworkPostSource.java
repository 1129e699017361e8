package com.lordavio.board.persistance.post.source.network;

import com.lordavio.board.domain.model.Post;
import com.lordavio.board.persistance.post.source.PostSourceContract;
import com.lordavio.board.persistance.net.PostWebService;
import com.lordavio.board.persistance.post.mapping.PostMapper;

import rx.Observable;

import java.util.Collection;

public class NetworkPostSource implements PostSourceContract {

    /**
     * Despite its name this holds the mapper; package-private so the two mapper classes can reach
     * it.
     */
    final PostMapper postCache;
    private final PostWebService webService;
    private final String relatedApp;

    public NetworkPostSource(PostWebService webService, PostMapper postCache, String relatedApp) {
        this.webService = webService;
        this.postCache = postCache;
        this.relatedApp = relatedApp;
    }

    @Override
    public Observable<Collection<Post>> getItems() {
        // Always requests the ranking order, filtered by the app given at construction.
        return webService.getPosts("ranking", relatedApp).map(new NetworkPostsMapper(this));
    }

    @Override
    public Observable<Post> getPostBySlug(String postSlug) {
        // NetworkPostMapper returns a wrapped value, unlike NetworkPostsMapper, which returns the
        // plain collection.
        return webService.getPost(postSlug).flatMap(new NetworkPostMapper(this));
    }
}
