package com.lordavio.mvp.android;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.lordavio.mvp.presenter.Presenter;

public abstract class PresenterFragment<P extends Presenter<V>, V extends Presenter.PresenterView>
        extends Fragment {

    /**
     * The view is attached once the fragment's view exists. If getPresenter() returns null, every
     * lifecycle call is skipped.
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getPresenter() != null) {
            getPresenter().setView(getPresenterView());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getPresenter() != null) {
            getPresenter().onStop();
        }
    }

    /**
     * The presenter's onStart and onStop follow resume and pause. onDestroy is forwarded after
     * super.onDestroy().
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getPresenter() != null) {
            getPresenter().onStart();
        }
    }

    @Override
    public void onDestroy() {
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
    protected abstract V getPresenterView();

    /**
     * Returns this presenter so that the view calls several presenter's methods.
     * Especially the methods related to the flow presenter (onStart to onStop).
     *
     * @return The {@link Presenter}.
     */
    protected abstract P getPresenter();
}
