package com.lordavio.pagination;

/**
 * Loads pages of items from a source, asserting is ready to do so.
 * <p>If it's not ready it will call {@link #onBusy()}.</p>
 *
 * @param <V> The type of the items to be loaded.
 */
public abstract class PageLoader<V> implements ItemsSource<V>, Filter<V> {
    /**
     * Readiness depends only on this state's isBusy().
     */
    protected final PageLoaderState state;

    /**
     * Creates the loader with the state.
     *
     * @param state The state.
     */
    protected PageLoader(final PageLoaderState state) {
        this.state = state;
    }

    /**
     * Asserts is ready to load a page.
     *
     * @return true if is ready.
     */
    public boolean isReady() {
        // onBusy() is called every time this runs while busy, so repeated checks repeat the signal
        // to the subclass.
        final boolean isReady;

        if (state.isBusy()) {
            this.onBusy();
            isReady = false;
        } else {
            isReady = true;
        }

        return isReady;
    }

    /**
     * Called to signal that the {@link PageLoader} is working and could not load any page of items
     * until it is finished.
     */
    abstract public void onBusy();
}
