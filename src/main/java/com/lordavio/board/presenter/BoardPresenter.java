package com.lordavio.board.presenter;

import com.lordavio.board.domain.model.NotifiedPost;
import com.lordavio.board.domain.usecase.GetPostsUseCase;
import com.lordavio.mvp.presenter.Presenter;
import com.lordavio.net.SchedulingTransformer;

import rx.Subscriber;
import rx.Subscription;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BoardPresenter
        extends Presenter<BoardPresenter.BoardView> {

    /**
     * Static, so one count is shared by every presenter instance and every PostsSubscriber.
     */
    private static int retryCount;
    private final GetPostsUseCase fetchPostsUseCase;
    private final SchedulingTransformer schedulingTransformer;
    private Subscription subscription;

    /**
     * Instantiates a new {@link Presenter} with the use case and the view.
     *
     * @param fetchPostsUseCase     A {@link GetPostsUseCase} to fetch the posts.
     * @param schedulingTransformer A {@link SchedulingTransformer} to subscribe to the
     * {@link GetPostsUseCase}.
     * @param view                  The view to interact with this {@link Presenter}.
     */
    public BoardPresenter(final GetPostsUseCase fetchPostsUseCase,
            final SchedulingTransformer schedulingTransformer, final BoardView view) {
        this.fetchPostsUseCase = fetchPostsUseCase;
        this.schedulingTransformer = schedulingTransformer;
        // This call already starts the first fetch, so both fields must be assigned before it.
        setView(view);
    }

    /**
     * Every call starts a new fetch, including the one from the constructor and any later attach
     * from an activity or fragment.
     */
    @Override
    public void setView(final BoardView view) {
        super.setView(view);
        fetchPosts(view);
    }

    @Override
    public void onStart() {
        // Do nothing
    }

    @Override
    public void onStop() {
        // Do nothing
    }

    /**
     * Only the subscription from the most recent fetch is held here.
     */
    @Override
    public void onDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Called when a post is clicked on the view. Must instruct how to display the post.
     *
     * @param post The post to display.
     */
    public void showPost(final NotifiedPost post) {
        this.getView().showPost(post);
    }

    /**
     * Called when the view is refreshed and all posts must be fetch again.
     */
    public void onRefresh() {
        // Only resets the view and starts no fetch; loadPosts or retryFetch must be called to
        // reload.
        refresh(getView());
    }

    private void fetchPosts(final BoardView view) {
        view.hideError();
        view.showLoading();
        // The use case gets a null argument. The subscriber keeps the view passed in, not whatever
        // getView() returns later. A fetch still running is dropped first.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = schedulingTransformer.subscribe(fetchPostsUseCase.execute(null),
                new PostsSubscriber(view));
    }

    /**
     * Resets the view.
     *
     * @param view The view.
     */
    private void refresh(final BoardView view) {
        view.hideError();
        view.showLoading();
        view.resetContent();
    }

    /**
     * A public method to fetch all the main page data on demand
     */
    public void loadPosts() {
        fetchPosts(getView());
    }

    /**
     * A public method to fetch all the main page data on demand
     *
     * @param retry retry number
     */
    public void retryFetch(final int retry) {
        // Overwrites the shared count. onCompleted compares it against 3, so a value of 3 or more
        // makes the next empty result show the error.
        retryCount = retry;
        fetchPosts(getView());
    }

    /**
     * The interface that defines all view interactions that this presenter can invoke.
     */
    public interface BoardView extends Presenter.PresenterView {
        /**
         * Shows the given {@link NotifiedPost} as expanded as possible.
         *
         * @param post The {@link NotifiedPost} to be shown expanded.
         */
        void showPost(final NotifiedPost post);

        /**
         * Shows a group of posts.
         *
         * @param posts The posts.
         */
        void showPosts(final List<NotifiedPost> posts);

        /**
         * Shows loading status.
         */
        void showLoading();

        /**
         * Hides loading status.
         */
        void hideLoading();

        /**
         * Asks the view to display its content.
         */
        void showContent();

        /**
         * Shows error status.
         */
        void showError();

        /**
         * Hides error status.
         */
        void hideError();

        /**
         * Removes the already fetch posts and reset the view.
         */
        void resetContent();
    }

    /**
     * Static nested class, so it holds the view but not the presenter, and reads the static
     * retryCount directly.
     */
    private static class PostsSubscriber extends Subscriber<Collection<NotifiedPost>> {
        private final BoardView view;
        /**
         * Collects posts across onNext calls; they are shown only when the stream completes.
         */
        List<NotifiedPost> posts = new ArrayList<>();

        private PostsSubscriber(final BoardView view) {
            this.view = view;
        }

        @Override
        public void onCompleted() {
            if (!posts.isEmpty()) {
                // Posts arrived, so later empty results get their retries again.
                retryCount = 0;
                view.hideLoading();
                view.showPosts(posts);
                view.showContent();
            } else {
                // An empty result resets content and increments the count instead of showing an
                // error. Starting from 0, the fourth empty completion shows the error.
                if (retryCount < 3) {
                    view.resetContent();
                    retryCount++;
                } else {
                    view.hideLoading();
                    view.showError();
                }
            }
        }

        @Override
        public void onError(final Throwable throwable) {
            // An error shows the error state at once, without looking at retryCount.
            view.hideLoading();
            view.showError();
        }

        @Override
        public void onNext(final Collection<NotifiedPost> notifiedPostCollection) {
            addPosts(notifiedPostCollection);
        }

        /**
         * Adds a new set of posts to the presenter.
         *
         * @param postCollection The posts.
         */
        public void addPosts(final Collection<NotifiedPost> postCollection) {
            posts.addAll(postCollection);
        }
    }
}
