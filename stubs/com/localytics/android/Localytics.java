// Stand-in for the Localytics SDK.
// registerPush is accepted and does nothing.
package com.localytics.android;

public final class Localytics {

    private Localytics() {
    }

    /**
     * Sender id dropped.
     */
    public static void registerPush(String senderId) {
    }
}
