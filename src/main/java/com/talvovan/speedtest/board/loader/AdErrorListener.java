/*
 * Reports a failed ad load to the loader's listener, if set, after the base AdListener handles it;
 * the error code is not passed on.
 */
package com.talvovan.speedtest.board.loader;

class AdErrorListener extends com.google.android.gms.ads.AdListener {
    final AdLoader loader;

    AdErrorListener(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        if (loader.listener != null) {
            loader.listener.onAdFailed();
        }
    }
}
