package com.talvovan.speedtest.board.loader;

import com.google.android.gms.ads.formats.e_2;

class ContentAdListener implements e_2.a_2 {
    final AdLoader loader;

    ContentAdListener(AdLoader loader) {
        this.loader = loader;
    }

    /**
     * Passes the e_2 ad to the loader's listener. The ad is dropped when no listener is set.
     */
    @Override
    public void a(e_2 ad) {
        if (loader.listener != null) {
            loader.listener.onAdLoaded(ad);
        }
    }
}
