// Stand-in for the Google Mobile Ads SDK (play-services-ads).
// An empty DFP request: it carries no targeting, and every load made with it answers "no fill".
package com.google.android.gms.ads.doubleclick;

public final class PublisherAdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private PublisherAdRequest() {
    }

    public static final class Builder {
        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
