/*
 * Starts AppsFlyer tracking for the given activity's application. Then, when Play Services report
 * success and the API level is above KitKat, it launches AdIdFetcher on a new thread so the
 * identifier lookups stay off the caller's thread.
 */
package com.talvovan.speedtest.support;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.common.GoogleApiAvailability;

public class AnalyticsInitializer {

    public static void initAnalytics(Activity activityToInitializeOn) {

        // A null activity makes the whole call a no-op, including the thread start.
        if (activityToInitializeOn == null) {
            return;
        }

        // Ids for this app
        String IAH_TOKEN = "YOUR_APPSFLYER_DEV_KEY";
        String GCM_SENDER_ID = "YOUR_GCM_SENDER_ID";

        /* Initialize the AppsFlyer instance */
        AppsFlyerLib.getInstance().startTracking(activityToInitializeOn.getApplication(), IAH_TOKEN);
        AppsFlyerLib.getInstance().setGCMProjectNumber(GCM_SENDER_ID);

        Context context = activityToInitializeOn.getApplicationContext();

        if (isPlayServicesAvailable(context) && Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            // The fetcher gets the application context rather than the activity, so the thread
            // holds no activity reference.
            AdIdFetcher adIdFetcher = new AdIdFetcher(context);
            Thread adIdThread = new Thread(adIdFetcher);
            adIdThread.start();
        }
    }

    private static boolean isPlayServicesAvailable(Context context) {
        // 0 means the Play Services are available
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context.getApplicationContext()) == 0;
    }
}
