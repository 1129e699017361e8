/*
 * Binds the expandable item's title, velocity and chart fields to their views by id, using
 * findRequiredView so a layout lacking any of them fails at bind time.
 */
package com.talvovan.speedtest.presentation.main.view;

import android.view.View;

import butterknife.ButterKnife;

import com.talvovan.speedtest.R;

public class MainAdapterExpandableItemView$$ViewBinder<T extends MainAdapterExpandableItemView> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.expandable_title, "field 'title'");
        target.title = finder.castView(view, R.id.expandable_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.expandable_velocity, "field 'velocity'");
        target.velocity = finder.castView(view, R.id.expandable_velocity, "field 'velocity'");
        view = finder.findRequiredView(source, R.id.expandable_chart, "field 'chart'");
        target.chart = finder.castView(view, R.id.expandable_chart, "field 'chart'");
    }

    /**
     * Clears all three fields so the view no longer holds the bound widgets after unbind.
     */
    @Override public void unbind(T target) {
        target.title = null;
        target.velocity = null;
        target.chart = null;
    }
}
