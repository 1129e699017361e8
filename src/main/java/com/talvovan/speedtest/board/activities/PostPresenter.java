/*
 * Drives the post screen's loading state: receiving a view shows its progress bar, and
 * finishLoading hides it and reveals the content. The lifecycle hooks do nothing.
 */
package com.talvovan.speedtest.board.activities;

import com.lordavio.mvp.presenter.Presenter;

public class PostPresenter extends Presenter<PostPresenter.PostView> {

    @Override
    public void setView(PostView postView) {
        super.setView(postView);
        postView.showProgress();
    }

    @Override
    public void onStart() {}

    @Override
    public void onStop() {}

    @Override
    public void onDestroy() {}

    /**
     * Works on the view from getView, so it has to be called after setView.
     */
    public void finishLoading() {
        getView().hideProgress();
        getView().showContent();
    }

    public interface PostView extends Presenter.PresenterView {

        void showProgress();

        void hideProgress();

        void showContent();

    }

}
