/*
 * Answers with a single Observable item built from the post's seen flag and a board lookup.
 */
package com.lordavio.board.domain.usecase;

import com.lordavio.board.domain.model.NotifiedPost;
import com.lordavio.board.domain.repository.NotifiedPostRepositoryContract;

import rx.Observable;

/**
 * Checks if a post can be notified: it must still be on the board and not seen.
 */
public class CheckNotifiablePostUseCase {

    private final NotifiedPostRepositoryContract repository;

    public CheckNotifiablePostUseCase(final NotifiedPostRepositoryContract repository) {
        this.repository = repository;
    }

    public Observable<Boolean> execute(final NotifiedPost post) {
        // The lookup runs when execute is called, not on subscription, because Observable.just
        // takes a finished value; a seen post skips the lookup through the short-circuit.
        return Observable.just(!post.isSeen() && repository.containsPost(post.getPostId()));
    }
}
