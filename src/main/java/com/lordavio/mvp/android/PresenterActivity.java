package com.lordavio.mvp.android;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lordavio.mvp.presenter.Presenter;

public abstract class PresenterActivity<P extends Presenter<V>, V extends Presenter.PresenterView>
        extends AppCompatActivity {

    /**
     * The view is attached after the subclass onCreate, so getPresenter() and getView() must be
     * usable by then. A null presenter skips all lifecycle forwarding.
     */
    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (getPresenter() != null) {
            getPresenter().setView(getView());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getPresenter() != null) {
            getPresenter().onStop();
        }
    }

    /**
     * The presenter's onStart and onStop follow resume and pause, not the activity's start and
     * stop.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (getPresenter() != null) {
            getPresenter().onStart();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getPresenter() != null) {
            getPresenter().onDestroy();
        }
    }

    /**
     * Returns the view to set on the presenter.
     *
     * @return The view.
     */
    protected abstract V getView();

    /**
     * Returns this presenter so that the view calls several presenter's methods.
     * Especially the methods related to the flow presenter (onStart to onStop).
     *
     * @return The {@link Presenter}.
     */
    protected abstract P getPresenter();
}
