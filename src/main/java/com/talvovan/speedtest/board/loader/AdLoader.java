/*
 * Requests native ads for an ad unit through the Google Mobile Ads loader and reports results to
 * one AdLoadListener. loadAds registers content-ad, app-install-ad and failure callbacks, each
 * holding this loader and reading listener only when its event fires, so a listener set before a
 * callback fires still receives it; with none set, results are dropped.
 */
package com.talvovan.speedtest.board.loader;

import android.content.Context;

import com.talvovan.speedtest.ads.AdRequestProvider;

public class AdLoader {
    private Context context;
    private AdRequestProvider adRequestProvider;
    AdLoadListener listener;

    public AdLoader(Context context, AdRequestProvider adRequestProvider) {
        this.context = context;
        this.adRequestProvider = adRequestProvider;
    }

    public void setListener(AdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAds(String adUnitId) {
        new com.google.android.gms.ads.AdLoader.Builder(
                context,
                adUnitId
        )
                .forContentAd(new ContentAdListener(this))
                .forAppInstallAd(new AppInstallAdListener(this))
                .withAdListener(new AdErrorListener(this))
                .build()
                .loadAd(adRequestProvider.createAdRequest());
    }

    public interface AdLoadListener {
        void onAdLoaded(com.google.android.gms.ads.formats.NativeAd ad);

        void onAdFailed();
    }
}
