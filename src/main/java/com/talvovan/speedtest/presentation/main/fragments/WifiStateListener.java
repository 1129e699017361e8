/*
 * Asks the dashboard's presenter to refresh whenever the receiver reports wifi connecting or
 * disconnecting; the fragment registers it only between onResume and onPause.
 */
package com.talvovan.speedtest.presentation.main.fragments;

import com.talvovan.speedtest.receivers.UpdateNetworkReceiver;

class WifiStateListener extends UpdateNetworkReceiver {
    final DashboardFragment dashboard;
    WifiStateListener(DashboardFragment dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    protected void onWifiDisconnected() {
        dashboard.presenter.refresh();
    }

    @Override
    protected void onWifiConnected() {
        dashboard.presenter.refresh();
    }
}
