/*
 * Reports banner ad events for one list item. A finished load makes the item span the list's width
 * and shows its card. Opening, closing, leaving the app and a failed load are each sent to
 * Analytics under the "ad" category.
 */
package com.talvovan.speedtest.presentation.main.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.lordavio.tracker.Analytics;

class AdLoadListener extends AdListener {
    final AdItemView adItemView;

    AdLoadListener(AdItemView adItemView) {
        this.adItemView = adItemView;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // The item must already sit in a RecyclerView, or this cast fails. Its params are changed
        // in place and then set back, which makes the new width take effect. A failed load never
        // reaches here, so it leaves width and card as the item set them.
        ViewGroup.LayoutParams params = (RecyclerView.LayoutParams) adItemView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;

        adItemView.setLayoutParams(params);
        adItemView.cardview.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        Analytics.track(adItemView.getContext(), "ad", "ad_opened");
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        Analytics.track(adItemView.getContext(), "ad", "ad_closed");
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        Analytics.track(adItemView.getContext(), "ad", "ad_left_application");
    }

    @Override
    public void onAdFailedToLoad(int error) {
        super.onAdFailedToLoad(error);
        Analytics.track(adItemView.getContext(), "ad", "ad_failed_to_load");
    }
}
