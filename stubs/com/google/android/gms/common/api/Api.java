// Stand-in for Google Play services (play-services-base/basement); ad, sign-in and analytics SDKs are not rebuilt here.
// Names an API to add to a GoogleApiClient; it carries nothing.
package com.google.android.gms.common.api;

public final class Api {

    public Api() {
    }
}
