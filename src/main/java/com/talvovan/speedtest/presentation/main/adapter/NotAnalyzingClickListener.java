/*
 * Forwards the select-wifi tap from the not-analyzing status row to the adapter's
 * onNotAnalyzingAction; unlike ItemClickListener, it expects that listener to be non-null.
 */
package com.talvovan.speedtest.presentation.main.adapter;

import com.talvovan.speedtest.presentation.main.view.MainAdapterItemNotAnalyzingView;

class NotAnalyzingClickListener implements MainAdapterItemNotAnalyzingView.OnSelectWifiListener {
    final WifiAdapter adapter;

    NotAnalyzingClickListener(WifiAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSelectWifi() {
        adapter.actionListener.onNotAnalyzingAction();
    }
}
