/*
 * Pipeline from the fetched list to the board: posts are flattened one by one, filtered against
 * the board by id, and each new one is turned into a NotifiedPost and saved. Both functions are
 * inner classes so that they can reach the board repository field. The fetch time, not the
 * publication date, becomes the board date that GetReadyPostsUseCase later compares with its
 * cutoff.
 */
package com.lordavio.board.domain.usecase;

import com.lordavio.board.domain.model.NotifiedPost;
import com.lordavio.board.domain.model.Post;
import com.lordavio.board.domain.repository.NotifiedPostRepositoryContract;
import com.lordavio.board.domain.repository.PostRepositoryContract;
import com.lordavio.time.Clock;

import rx.Observable;
import rx.functions.Func1;

/**
 * Fetches the posts and puts the new ones on the board.
 */
public class LoadPostsUseCase {

    private final PostRepositoryContract postRepository;
    private final NotifiedPostRepositoryContract notifiedPostRepository;
    private final Clock clock;
    /**
     * Passed to retry; 0 means one attempt and no resubscription.
     */
    private final int maxRetries;

    public LoadPostsUseCase(final PostRepositoryContract postRepository,
            final NotifiedPostRepositoryContract notifiedPostRepository, final Clock clock,
            final int maxRetries) {
        this.postRepository = postRepository;
        this.notifiedPostRepository = notifiedPostRepository;
        this.clock = clock;
        this.maxRetries = maxRetries;
    }

    /**
     * Gets the posts (from the cache while it is fresh, else from the posts API, resubscribing up
     * to maxRetries times after an error) and saves each post the board does not hold yet, all
     * dated with the same now and not seen. Emits one result per saved post, then completes; the
     * last error ends it.
     */
    public Observable<Boolean> execute(final Void unused) {
        // retry comes right after getPosts, so only fetch errors resubscribe, and an error from a
        // save is not retried. clock.now() is read when execute is called, so a delayed
        // subscription still dates posts with that earlier time.
        return postRepository.getPosts()
                .retry(maxRetries)
                .flatMap(new Items<Post>())
                .filter(new NewPostFilter())
                .flatMap(new SavePost(clock.now()));
    }

    private class NewPostFilter implements Func1<Post, Boolean> {
        @Override
        public Boolean call(final Post post) {
            return !notifiedPostRepository.containsPost(post.getPostId());
        }
    }

    private class SavePost implements Func1<Post, Observable<Boolean>> {
        private final long now;

        SavePost(final long now) {
            this.now = now;
        }

        @Override
        public Observable<Boolean> call(final Post post) {
            // Slug, rank, excerpt, publication date and featured flag are not copied;
            // NotifiedPost.getSlug later recovers the slug from the URL.
            return notifiedPostRepository.save(NotifiedPost.builder()
                    .postId(post.getPostId())
                    .title(post.getTitle())
                    .author(post.getAuthor())
                    .url(post.getUrl())
                    .imageUrl(post.getImageUrl())
                    .description(post.getDescription())
                    .category(post.getCategory())
                    .notificationDate(now)
                    .seen(false)
                    .build());
        }
    }
}
