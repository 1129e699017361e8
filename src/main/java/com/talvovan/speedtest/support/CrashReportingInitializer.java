/*
 * Starts Fabric with a Crashlytics kit on the application context; a null application throws a
 * NullPointerException.
 */
package com.talvovan.speedtest.support;

import android.app.Application;

import com.crashlytics.android.Crashlytics;

public class CrashReportingInitializer {

    public static void initCrashReporting(Application applicationToInitializeOn) {
        io.fabric.sdk.android.Fabric.with(applicationToInitializeOn.getApplicationContext(), new Crashlytics());
    }
}
