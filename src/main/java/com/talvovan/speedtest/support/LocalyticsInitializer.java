/*
 * Hooks Localytics into the application's activity lifecycle and, separately, registers for push
 * with a fixed sender-ID string; a null application skips the lifecycle hook.
 */
package com.talvovan.speedtest.support;

import android.app.Application;

import com.localytics.android.Localytics;
import com.localytics.android.LocalyticsActivityLifecycleCallbacks;

public class LocalyticsInitializer {

    public static void initLocalytics(Application applicationToInitializeOn) {

        if (applicationToInitializeOn == null) {
            return;
        }

        applicationToInitializeOn.registerActivityLifecycleCallbacks(
                new LocalyticsActivityLifecycleCallbacks(applicationToInitializeOn));
    }

    public static void registerPush() {
        Localytics.registerPush("YOUR_GCM_SENDER_ID");
    }
}
