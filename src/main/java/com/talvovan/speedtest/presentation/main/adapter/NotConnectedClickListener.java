/*
 * Forwards the select-wifi tap from the not-connected status row to the adapter's
 * onNotConnectedAction, expecting that listener to be non-null.
 */
package com.talvovan.speedtest.presentation.main.adapter;

import com.talvovan.speedtest.presentation.main.view.MainAdapterItemNotConnectedView;

class NotConnectedClickListener implements MainAdapterItemNotConnectedView.SelectWifiListener {
    final WifiAdapter adapter;

    NotConnectedClickListener(WifiAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSelectWifi() {
        adapter.actionListener.onNotConnectedAction();
    }
}
