package com.talvovan.speedtest.presentation.main.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

public class ScrollAwareBehavior extends FloatingActionButton.Behavior {

    /**
     * CoordinatorLayout needs this two-argument signature to create the behavior from a
     * layout_behavior attribute in XML. Both arguments are unused.
     */
    public ScrollAwareBehavior(Context context, AttributeSet attrs) {
        super();
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes) {
        // This is an exact comparison, so a gesture that reports the horizontal and vertical axes
        // together is not tracked.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL; // Whether we should track this gesture
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        if (dyConsumed > 0 && child.getVisibility() == View.VISIBLE) { // User scrolled down and the FAB is currently visible -> hide the FAB
            child.hide();
        } else if (dyConsumed < 0 && child.getVisibility() == View.GONE) { // User scrolled up and the FAB is currently not visible -> show the FAB
            child.show();
        }
    }
}
