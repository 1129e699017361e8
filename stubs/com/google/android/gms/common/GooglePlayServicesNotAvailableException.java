// Stand-in for Google Play services (play-services-base/basement); ad, sign-in and analytics SDKs are not rebuilt here.
// Thrown by the stand-in AdvertisingIdClient, since play services are not available here.
package com.google.android.gms.common;

public final class GooglePlayServicesNotAvailableException extends Exception {
    public GooglePlayServicesNotAvailableException(int errorCode) {
    }
}
