package com.talvovan.speedtest.board.loader;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

class AppInstallAdListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
    final AdLoader loader;

    AppInstallAdListener(AdLoader loader) {
        this.loader = loader;
    }

    /**
     * Passes the NativeAppInstallAd to the loader's listener. The ad is dropped when no listener is set.
     */
    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
        if (loader.listener != null) {
            loader.listener.onAdLoaded(ad);
        }
    }
}
