/*
 * Turns a single tap on the chart of an expanded list item into an item click carrying a wifi id,
 * using the listener and stats held by that item view. Every other chart gesture callback is
 * empty, so a single tap is the only gesture acted on.
 */
package com.talvovan.speedtest.presentation.main.view;

import android.view.MotionEvent;

import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

class ChartGestureListener implements OnChartGestureListener {
    /**
     * Kept as a reference to the view rather than a copy of its data, so each tap reads the
     * listener and stats the view holds at that moment.
     */
    final MainAdapterExpandableItemView expandableView;

    ChartGestureListener(MainAdapterExpandableItemView expandableView){
        this.expandableView = expandableView;
    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
    }

    @Override
    public void onChartLongPressed(MotionEvent me) {
    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {
    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {
        // The wifi id comes from the first stat. With no listener, or no stats to take the id
        // from, the tap is dropped.
        if (expandableView.listener != null && !expandableView.stats.isEmpty()) expandableView.listener.onItemClick(expandableView.stats.get(0).getWifiId());
    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {
    }
}
