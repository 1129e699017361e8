package com.talvovan.speedtest.board.loader;

import com.google.android.gms.ads.formats.f_2;

class AppInstallAdListener implements f_2.a_2 {
    final AdLoader loader;

    AppInstallAdListener(AdLoader loader) {
        this.loader = loader;
    }

    /**
     * Passes the f_2 ad to the loader's listener. The ad is dropped when no listener is set.
     */
    @Override
    public void a(f_2 ad) {
        if (loader.listener != null) {
            loader.listener.onAdLoaded(ad);
        }
    }
}
