// Stand-in for Google Play services (play-services-base/basement).
// Names an API to add to a GoogleApiClient; it carries nothing.
package com.google.android.gms.common.api;

public final class Api {

    public Api() {
    }
}
