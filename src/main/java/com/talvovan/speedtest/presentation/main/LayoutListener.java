/*
 * Swaps itself out after the first global layout: it asks the activity to remove it, then
 * registers the activity's globalLayoutListener on fabToolbarLayout's view tree observer.
 */
package com.talvovan.speedtest.presentation.main;

import android.view.ViewTreeObserver;

class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MainActivity activity;

    LayoutListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        activity.removeLayoutListener(this);
        activity.fabToolbarLayout.getViewTreeObserver().addOnGlobalLayoutListener(activity.globalLayoutListener);
    }
}
