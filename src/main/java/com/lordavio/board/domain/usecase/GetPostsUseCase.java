/*
 * Hands over the whole board from NotifiedPostRepositoryContract.getNotifiedPosts as one
 * collection, without filtering by date or seen flag.
 */
package com.lordavio.board.domain.usecase;

import com.lordavio.board.domain.model.NotifiedPost;
import com.lordavio.board.domain.repository.NotifiedPostRepositoryContract;

import rx.Observable;

import java.util.Collection;

/**
 * Gets the posts on the board.
 */
public class GetPostsUseCase {

    private final NotifiedPostRepositoryContract repository;

    public GetPostsUseCase(final NotifiedPostRepositoryContract repository) {
        this.repository = repository;
    }

    /**
     * Emits the board's posts once, newest first; an empty board emits an empty collection.
     */
    public Observable<Collection<NotifiedPost>> execute(final Void unused) {
        // The argument is never read, so callers may pass null; the repository is asked anew on
        // every call.
        return repository.getNotifiedPosts();
    }
}
