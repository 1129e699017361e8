// Stand-in for Google Play services (play-services-base/basement).
// Thrown by the stand-in AdvertisingIdClient, since play services are not available here.
package com.google.android.gms.common;

public final class GooglePlayServicesNotAvailableException extends Exception {
    /**
     * Dropped; the real class keeps errorCode.
     */
    public GooglePlayServicesNotAvailableException(int errorCode) {
    }
}
