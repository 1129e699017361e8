package com.talvovan.speedtest.ads.banner;

/**
 * A screen that shows a banner built by {@link AdBannerBuilder}.
 */
public interface AdsView {
    /**
     * Called once the banner has loaded (true) or failed to load (false).
     */
    void showAds(boolean show);
}
