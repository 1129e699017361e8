/*
 * Callbacks that Analytics runs before and after track and trackWithParams dispatch to the
 * transports.
 */
package com.lordavio.tracker;

public interface TrackingListener {

    void onBeforeTrack(String eventName, String label);

    void onAfterTrack(String eventName, String label);

}
