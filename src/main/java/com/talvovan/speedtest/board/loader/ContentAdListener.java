package com.talvovan.speedtest.board.loader;

import com.google.android.gms.ads.formats.NativeContentAd;

class ContentAdListener implements NativeContentAd.OnContentAdLoadedListener {
    final AdLoader loader;

    ContentAdListener(AdLoader loader) {
        this.loader = loader;
    }

    /**
     * Passes the NativeContentAd to the loader's listener. The ad is dropped when no listener is set.
     */
    @Override
    public void onContentAdLoaded(NativeContentAd ad) {
        if (loader.listener != null) {
            loader.listener.onAdLoaded(ad);
        }
    }
}
