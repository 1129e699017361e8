// Stand-in for the Google Play services advertising-id client (play-services-ads-identifier).
// Play services are not available, so there is no id:
// getAdvertisingIdInfo throws GooglePlayServicesNotAvailableException, as the real client does without them.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public class AdvertisingIdClient {

    /**
     * Throws even when Play services are installed; the real client then returns the id.
     */
    public static Info getAdvertisingIdInfo(Context context) throws IOException, IllegalStateException,
            GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
        // 1 is ConnectionResult.SERVICE_MISSING.
        throw new GooglePlayServicesNotAvailableException(1);
    }

    /** Never made here: getAdvertisingIdInfo always throws. */
    public static final class Info {
        public String getId() {
            return null;
        }
    }
}
