/*
 * Read-only source of fetched posts: the whole list for LoadPostsUseCase, or one post by slug for
 * GetPostUseCase.
 */
package com.lordavio.board.domain.repository;

import com.lordavio.board.domain.model.Post;

import rx.Observable;

import java.util.Collection;

/**
 * The posts of the posts API, served from the cache while it is fresh.
 */
public interface PostRepositoryContract {

    Observable<Collection<Post>> getPosts();

    /**
     * @param id The post's slug.
     */
    Observable<Post> getPost(String id);
}
