package com.lordavio.pagination;

public interface PageLoaderState {
    /**
     * Resets the state to the initial one.
     */
    void reset();

    /**
     * While this returns true, PageLoader.isReady() reports false and calls onBusy().
     */
    boolean isBusy();
}
