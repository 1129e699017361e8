/*
 * Passes a slug straight to PostRepositoryContract.getPost; lookup, caching and errors all belong
 * to the repository.
 */
package com.lordavio.board.domain.usecase;

import com.lordavio.board.domain.model.Post;
import com.lordavio.board.domain.repository.PostRepositoryContract;

import rx.Observable;

/**
 * Gets one post by its slug.
 */
public class GetPostUseCase {

    private final PostRepositoryContract repository;

    public GetPostUseCase(final PostRepositoryContract repository) {
        this.repository = repository;
    }

    /**
     * Emits the post from the cache while it is fresh and holds it, otherwise from the posts API;
     * an unknown slug ends in an error.
     */
    public Observable<Post> execute(final String slug) {
        // For a board post the slug comes from NotifiedPost.getSlug, because board posts store no
        // slug.
        return repository.getPost(slug);
    }
}
