/*
 * Builds a new, empty Google Publisher ad request with default builder settings on every call.
 */
package com.talvovan.speedtest.ads;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

public class AdRequestProvider extends Provider<PublisherAdRequest> {

    public PublisherAdRequest createAdRequest() {
        return new PublisherAdRequest.Builder().build();
    }
}
