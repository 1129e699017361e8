/*
 * Turns UpdateNetworkReceiver's connect and disconnect callbacks into
 * presenter.onNetworkStatusChanged calls, so the Wi-Fi label follows the network while the screen
 * is in front.
 */
package com.talvovan.speedtest.presentation.network;

import com.talvovan.speedtest.receivers.UpdateNetworkReceiver;

/**
 * Reports Wi-Fi changes to the activity's presenter. It only receives events while registered,
 * between onResume and onPause.
 */
class WifiStateReceiver extends UpdateNetworkReceiver {

    final NetworkCheckActivity activity;

    WifiStateReceiver(NetworkCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onWifiDisconnected() {
        activity.presenter.onNetworkStatusChanged(false);
    }

    @Override
    protected void onWifiConnected() {
        activity.presenter.onNetworkStatusChanged(true);
    }
}
