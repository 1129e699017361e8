/*
 * Declares two Retrofit GET endpoints returning RxJava observables of PostRealm: the post list,
 * filtered by ordering and related-app query parameters, and one post addressed by the slug in its
 * path.
 */
package com.lordavio.board.persistance.net;

import com.lordavio.board.persistance.post.PostRealm;

import rx.Observable;

import java.util.Collection;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PostWebService {

    @GET("/api/posts")
    Observable<Collection<PostRealm>> getPosts(
            @Query("orderBy") String orderBy,
            @Query("relatedApp") String relatedApp);

    @GET("/api/posts/{slug}")
    Observable<PostRealm> getPost(@Path("slug") String slug);
}
