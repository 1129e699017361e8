// Stand-in for Google Play services app indexing (play-services-appindexing).
// Starting and ending an indexed action; the stand-in accepts both calls and does nothing.
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.GoogleApiClient;

public interface AppIndexApi {

    /**
     * Returns void here, not the real PendingResult.
     */
    void start(GoogleApiClient client, Action action);

    void end(GoogleApiClient client, Action action);
}
