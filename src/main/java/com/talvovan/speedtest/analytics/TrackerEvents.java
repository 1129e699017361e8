/*
 * Builds the fixed set of tracker event keys the application registers, as a new list on every
 * call.
 */
package com.talvovan.speedtest.analytics;

import java.util.ArrayList;
import java.util.List;

import com.lordavio.tracker.EventKey;

public class TrackerEvents {

    /**
     * Returns all the tracking event keys of the application.
     */
    public static List<EventKey> getTrackerEvents() {

        // A new ArrayList is made per call, so a caller may add to or remove from the result
        // without changing what later callers receive.
        List<EventKey> eventKeys = new ArrayList<EventKey>();

        // The list holds fourteen keys in insertion order, and each string is passed to EventKey
        // as written.
        eventKeys.add(new EventKey("help_activity"));
        eventKeys.add(new EventKey("main_activity"));
        eventKeys.add(new EventKey("details_activity"));
        eventKeys.add(new EventKey("network_check_activity"));
        eventKeys.add(new EventKey("notification"));
        eventKeys.add(new EventKey("system_monitor"));
        eventKeys.add(new EventKey("speed_test_service"));
        eventKeys.add(new EventKey("ad"));
        eventKeys.add(new EventKey("open_help"));
        eventKeys.add(new EventKey("board_notification"));
        eventKeys.add(new EventKey("board_post"));
        eventKeys.add(new EventKey("dfp_latency"));
        eventKeys.add(new EventKey("settings"));
        eventKeys.add(new EventKey("cross_promotion"));
        return eventKeys;
    }
}
