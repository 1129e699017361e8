// Stand-in for the Google Mobile Ads SDK (play-services-ads); ad, sign-in and analytics SDKs are not rebuilt here.
// An empty request: it carries no targeting, and every load made with it answers "no fill".
package com.google.android.gms.ads;

public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
