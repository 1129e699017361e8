/*
 * Forwards a click, once the debouncing base class lets it through, to onClickTestCenter of the
 * NetworkCheckActivity given at construction, passing along the clicked view.
 */
package com.talvovan.speedtest.presentation.network;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TestCenterClickListener extends DebouncingOnClickListener {
    final NetworkCheckActivity$$ViewBinder viewBinder;

    final NetworkCheckActivity activity;

    TestCenterClickListener(NetworkCheckActivity$$ViewBinder viewBinder, NetworkCheckActivity activity) {
        super();
        this.viewBinder = viewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View clickedView) {
        this.activity.onClickTestCenter(clickedView);
    }
}
