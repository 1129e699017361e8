/*
 * Each build call creates a new banner-size ad view, attaches a listener that reports the load
 * outcome to the AdsView, requests an ad and wraps the view in a new frame. Calling build twice
 * loads two separate banners.
 */
package com.talvovan.speedtest.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.talvovan.speedtest.ads.AdRequestProvider;

/**
 * Builds a banner in a frame and starts loading it; the view hears whether it loaded through showAds.
 */
public class AdBannerBuilder {

    private final Context context;
    private final AdsView adsView;

    public AdBannerBuilder(Context context, AdsView adsView) {
        this.context = context;
        this.adsView = adsView;
    }

    public FrameLayout build() {
        PublisherAdView adView = new PublisherAdView(context);
        adView.setAdUnitId("YOUR_AD_UNIT_ID");
        adView.setAdSizes(AdSize.BANNER);
        adView.setAdListener(new BannerListener(adsView));
        // Loading starts before the frame is returned, so showAds may arrive before the caller has
        // added the frame to its layout.
        adView.loadAd(new AdRequestProvider().createAdRequest());
        FrameLayout layout = new FrameLayout(context);
        layout.addView(adView);
        return layout;
    }

    /**
     * Static, so it keeps only the AdsView and holds no reference to the builder.
     */
    private static class BannerListener extends AdListener {
        private final AdsView adsView;

        BannerListener(AdsView adsView) {
            this.adsView = adsView;
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            adsView.showAds(true);
        }

        @Override
        public void onAdFailedToLoad(int error) {
            super.onAdFailedToLoad(error);
            adsView.showAds(false);
        }
    }
}
