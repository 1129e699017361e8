// Stand-in for Google Play services app indexing (play-services-appindexing).
// An action to index; it keeps nothing, since nothing is indexed here.
package com.google.android.gms.appindexing;

import android.net.Uri;

public class Action {

    Action() {
    }

    public static Action newAction(String type, String name, Uri webUrl, Uri appUri) {
        return new Action();
    }
}
