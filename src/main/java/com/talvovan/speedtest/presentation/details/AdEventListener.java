package com.talvovan.speedtest.presentation.details;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.lordavio.tracker.Analytics;

/**
 * Keeps the ad card tied to the ad view. The card is shown only from onAdLoaded(), and the other callbacks
 * only track events.
 */
class AdEventListener extends AdListener {
    final DetailsActivity activity;

    AdEventListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.adCardview.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        Analytics.track(activity, "ad", "ad_opened");
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        Analytics.track(activity, "ad", "ad_closed");
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        Analytics.track(activity, "ad", "ad_left_application");
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        // The error code is not included in the tracked event.
        Analytics.track(activity, "ad", "ad_failed_to_load");

    }
}
