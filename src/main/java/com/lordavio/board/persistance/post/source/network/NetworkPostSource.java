/*
 * Reads posts from the web service and converts them into domain posts. getItems requests the list
 * ordered by "ranking" for the configured related app and maps the whole collection at once, while
 * getPostBySlug fetches one post and flatMaps it into a single-item observable. Both conversions
 * go through helper classes that read this source's package-private mapper.
 */
package com.lordavio.board.persistance.post.source.network;

import com.lordavio.board.domain.model.Post;
import com.lordavio.board.persistance.post.source.PostSourceContract;
import com.lordavio.board.persistance.net.PostWebService;
import com.lordavio.board.persistance.post.mapping.PostMapper;

import rx.Observable;

import java.util.Collection;

public class NetworkPostSource implements PostSourceContract {

    /**
     * Package-private so the two mapper classes can reach it.
     */
    final PostMapper mapper;
    private final PostWebService webService;
    /**
     * Sent as the relatedApp query parameter on every list request.
     */
    private final String relatedApp;

    public NetworkPostSource(PostWebService webService, PostMapper mapper, String relatedApp) {
        this.webService = webService;
        this.mapper = mapper;
        this.relatedApp = relatedApp;
    }

    @Override
    public Observable<Collection<Post>> getItems() {
        // The ordering is fixed; one mapped collection is emitted for each response the web
        // service observable delivers.
        return webService.getPosts("ranking", relatedApp).map(new NetworkPostsMapper(this));
    }

    @Override
    public Observable<Post> getPostBySlug(String postSlug) {
        return webService.getPost(postSlug).flatMap(new NetworkPostMapper(this));
    }
}
