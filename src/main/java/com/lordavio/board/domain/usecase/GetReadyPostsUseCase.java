/*
 * Flattens the board's collection into single posts with Items and keeps those dated at or before
 * a cutoff taken from the injected Clock.
 */
package com.lordavio.board.domain.usecase;

import com.lordavio.board.domain.model.NotifiedPost;
import com.lordavio.board.domain.repository.NotifiedPostRepositoryContract;
import com.lordavio.time.Clock;

import rx.Observable;
import rx.functions.Func1;

/**
 * Gets the posts ready to be notified: a post is ready once it has been on the board for the given
 * elapse of time.
 */
public class GetReadyPostsUseCase {

    private final NotifiedPostRepositoryContract repository;
    private final Clock clock;

    public GetReadyPostsUseCase(final NotifiedPostRepositoryContract repository,
            final Clock clock) {
        this.repository = repository;
        this.clock = clock;
    }

    /**
     * Emits the ready posts one by one, newest first; nothing when no post is ready.
     *
     * @param elapse Milliseconds a post must have been on the board, counted back from now.
     */
    public Observable<NotifiedPost> execute(final long elapse) {
        // The cutoff is fixed when execute is called, not when the result is subscribed. Example:
        // now 10000 and elapse 3000 give 7000, so a post dated 7000 passes and one dated 7001 does
        // not.
        return repository.getNotifiedPosts()
                .flatMap(new Items<NotifiedPost>())
                .filter(new ReadyFilter(clock.now() - elapse));
    }

    /**
     * Static because it needs only the cutoff, not the use case's fields.
     */
    private static class ReadyFilter implements Func1<NotifiedPost, Boolean> {
        private final long latestDate;

        ReadyFilter(final long latestDate) {
            this.latestDate = latestDate;
        }

        @Override
        public Boolean call(final NotifiedPost post) {
            return post.getNotificationDate() <= latestDate;
        }
    }
}
