package com.talvovan.speedtest.support;

import android.app.Application;

import com.facebook.o;

public class FacebookInitializer {

    public static void initFacebook(Application applicationToInitializeOn) {
        // The application must not be null; unlike LocalyticsInitializer, no null check is made.
        o.a(applicationToInitializeOn.getApplicationContext());
        com.facebook.a.a_2.a(applicationToInitializeOn);
    }
}
