// Stand-in for the Google Mobile Ads SDK (play-services-ads).
// Base type of the native ads. No ad is ever loaded here, so nothing creates one.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
