/*
 * Initializes the Facebook SDK with the application context, then activates app-event logging for
 * the same application, in that order.
 */
package com.talvovan.speedtest.support;

import android.app.Application;

import com.facebook.FacebookSdk;

public class FacebookInitializer {

    public static void initFacebook(Application applicationToInitializeOn) {
        FacebookSdk.sdkInitialize(applicationToInitializeOn.getApplicationContext());
        com.facebook.appevents.AppEventsLogger.activateApp(applicationToInitializeOn);
    }
}
