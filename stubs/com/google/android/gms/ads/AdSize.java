// Stand-in for the Google Mobile Ads SDK (play-services-ads).
// Banner size holder; the stand-in views store nothing and draw nothing.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    public AdSize(int width, int height) {
    }
}
