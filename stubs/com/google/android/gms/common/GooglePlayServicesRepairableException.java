// Stand-in for Google Play services (play-services-base/basement); ad, sign-in and analytics SDKs are not rebuilt here.
// Declared by AdvertisingIdClient as in the real SDK; nothing here throws it.
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
}
