/*
 * Wires the fragment's recyclerView field to the main_recycler view, with ButterKnife's
 * findRequiredView failing when the view is absent, and sets the field back to null on unbind.
 */
package com.talvovan.speedtest.presentation.main.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.talvovan.speedtest.R;

public class DashboardFragment$$ViewBinder<T extends DashboardFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.main_recycler, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.main_recycler, "field 'recyclerView'");
    }

    @Override public void unbind(T target) {
        target.recyclerView = null;
    }
}
