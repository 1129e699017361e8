/*
 * Forwards clicks on the run-test control to the activity's onClickRunTest; the Butter Knife
 * debouncing base class filters rapid repeat clicks before doClick runs.
 */
package com.talvovan.speedtest.presentation.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RunTestClickListener extends DebouncingOnClickListener {
    final MainActivity$$ViewBinder binder;
    final MainActivity activity;

    RunTestClickListener(MainActivity$$ViewBinder binder, MainActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClickRunTest(view);

    }
}
