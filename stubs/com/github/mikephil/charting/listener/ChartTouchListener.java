// Stand-in for MPAndroidChart 2.2.x (com.github.mikephil.charting), which is not served here.
// The app only names its nested ChartGesture enum (OnChartGestureListener's parameter type); the
// stand-in LineChart does its own touch handling, so the class holds nothing else.
package com.github.mikephil.charting.listener;

public abstract class ChartTouchListener {

    /**
     * Unlike MPAndroidChart's enum, it has no zoom or rotate values.
     */
    public enum ChartGesture {
        NONE, DRAG, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING
    }
}
