// Stand-in for the Facebook SDK app-events logger.
// activateApp is accepted and does nothing: no event is logged or sent.
package com.facebook.appevents;

import android.app.Application;

public class AppEventsLogger {

    private AppEventsLogger() {
    }

    public static void activateApp(Application application) {
    }
}
