/*
 * Ad listener that asks the activity to animate the ad in once it has loaded. A failed load falls
 * through to AdListener's default handling.
 */
package com.talvovan.speedtest.presentation.network;

import com.google.android.gms.ads.AdListener;

/**
 * Brings the ad in once it has loaded; without an ad the container is left as it is.
 */
class NetworkCheckAdListener extends AdListener {

    final NetworkCheckActivity activity;

    NetworkCheckAdListener(NetworkCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.animateAdIn();
    }
}
