// Stand-in for Google Play services (play-services-base/basement).
// Declared by AdvertisingIdClient as in the real SDK; nothing here throws it.
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
}
