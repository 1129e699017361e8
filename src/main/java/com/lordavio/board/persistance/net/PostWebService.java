package com.lordavio.board.persistance.net;

import com.lordavio.board.persistance.post.PostRealm;

import g.g_2;

import java.util.Collection;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PostWebService {

    /**
     * The leading slash resolves against the host, dropping any path in the base URL. A null query
     * value is left out of the request.
     */
    @GET("/api/posts")
    g_2<Collection<PostRealm>> getPosts(
            @Query("orderBy") String orderBy,
            @Query("relatedApp") String relatedApp);

    @GET("/api/posts/{slug}")
    g_2<PostRealm> getPost(@Path("slug") String slug);
}
