/*
 * Forwards a click, once the debouncing base class lets it through, to onClickSelectWifi of the
 * not-analyzing item view given at construction, passing along the clicked view.
 */
package com.talvovan.speedtest.presentation.main.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NotAnalyzingClickListener extends DebouncingOnClickListener {
    final MainAdapterItemNotAnalyzingView$$ViewBinder viewBinder;

    final MainAdapterItemNotAnalyzingView view;

    NotAnalyzingClickListener(MainAdapterItemNotAnalyzingView$$ViewBinder viewBinder, MainAdapterItemNotAnalyzingView view) {
        super();
        this.viewBinder = viewBinder;
        this.view = view;
    }

    @Override
    public void doClick(View clickedView) {
        this.view.onClickSelectWifi(clickedView);
    }
}
