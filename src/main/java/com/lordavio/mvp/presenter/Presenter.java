package com.lordavio.mvp.presenter;

/**
 * An abstract presenter with a work flow and a specific view.
 * <p>It defines an interface of a view returned by any if its implementations.</p>
 * <p>It defines and interface of a view used during the work flow (onStart to onStop) of the
 * presenter.</p>
 * <p><b>IMPORTANT:</b> The receiver of the view must call each method defined in the work
 * flow.</p>
 *
 * @param <T> The type of the view returned by this presenter.
 */
public abstract class Presenter<T extends Presenter.PresenterView> {
    /**
     * The view.
     */
    private T view;

    /**
     * Returns the view of this presenter.
     *
     * @return The view.
     */
    public final T getView() {
        // Null until setView has been called, so subclasses cannot rely on it earlier.
        return view;
    }

    /**
     * Sets the view to used in the work flow and over which this presenter works over.
     *
     * @param view The view.
     */
    public void setView(final T view) {
        // Overridable, unlike getView. BoardPresenter overrides it to start a fetch, so every call
        // there triggers a new load.
        this.view = view;
    }

    /**
     * Prepare the work flow and set the presenter in its initial state.
     * <p>This method must be call when the view is ready to start its life cycle.</p>
     */
    public abstract void onStart();

    /**
     * Is called to signal the presenter it could stop with its work flow.
     */
    public abstract void onStop();

    /**
     * Is called when the presenter is not needed anymore. Clean the resources in this method.
     */
    public abstract void onDestroy();

    /**
     * Interface to provide access to the view's interaction.
     */
    public interface PresenterView {
    }
}
