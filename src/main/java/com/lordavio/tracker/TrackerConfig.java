/*
 * Holds the trackers and listeners that Analytics.init registers, and is assembled through
 * ConfigBuilder.
 */
package com.lordavio.tracker;

import java.util.ArrayList;
import java.util.List;

public class TrackerConfig {

    private List<Tracker> trackers;

    private List<TrackingListener> listeners;

    private TrackerConfig() {
    }

    private TrackerConfig(ConfigBuilder builder) {
        this.trackers = builder.trackers;
        this.listeners = builder.listeners;
    }

    public List<Tracker> getTrackers() {
        return trackers;
    }

    public List<TrackingListener> getListeners() {
        return listeners;
    }

    public static class ConfigBuilder {

        /**
         * Both lists stay null until something fills them, so a config with no trackers returns
         * null from getTrackers. Analytics.init skips a null list of trackers or listeners.
         */
        List<Tracker> trackers;
        List<TrackingListener> listeners;

        /**
         * The list is created on the first call and keeps the trackers in the order they were
         * added.
         */
        public ConfigBuilder addTracker(Tracker tracker) {
            if (trackers == null) {
                trackers = new ArrayList<>();
            }
            trackers.add(tracker);
            return this;
        }

        public TrackerConfig build() {
            return new TrackerConfig(this);
        }
    }

}
