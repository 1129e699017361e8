/*
 * After each scroll step, expands the activity's fab when the activity judges the list item at
 * position 1 to be at the bottom, and collapses it otherwise.
 */
package com.talvovan.speedtest.presentation.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ScrollListener extends RecyclerView.OnScrollListener {
    final MainActivity activity;

    ScrollListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // findViewByPosition returns null when position 1 is not laid out, so isViewAtBottom can
        // receive null.
        View view = activity.layoutManager.findViewByPosition(1);
        if (activity.isViewAtBottom(view)) {
            activity.setFabExpanded(true);
        } else {
            activity.setFabExpanded(false);
        }

    }
}
