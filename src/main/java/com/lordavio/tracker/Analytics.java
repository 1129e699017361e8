package com.lordavio.tracker;

import android.content.Context;

import com.lordavio.tracker.transport.Transport;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * API interface. Tracks events on every configured {@link Transport}.
 */
public class Analytics {

    /**
     * Every transport of every configured tracker, in registration order; start and stop reach all
     * of them.
     */
    protected static final List<Transport> transports = new ArrayList<>();

    /** map holding which transports will capture which events defined by {@link EventKey} */
    protected static final android.support.v4.util.ArrayMap<EventKey, List<Transport>> transportsByKey = new android.support.v4.util.ArrayMap<>();

    protected static final List<TrackingListener> trackingListeners = new ArrayList<>();

    /**
     * When false, start, stop and every track method do nothing, and listeners are not notified.
     */
    protected static Boolean enabled = true;

    /**
     * Initializing method. Registers the transports and listeners of the given configuration.
     *
     * @param trackerConfig the configuration, may be null
     */
    public static synchronized void init(final TrackerConfig trackerConfig) {
        // Each call appends. Calling init twice registers every transport again, so it receives
        // start, stop and events twice. A null config or one without trackers adds only listeners.
        List<Tracker> trackers = null;
        if (trackerConfig != null) {
            trackers = trackerConfig.getTrackers();
        }
        if (trackers != null) {
            for (int i = 0, sizeI = trackers.size(); i < sizeI; i++) {
                Tracker tracker = trackers.get(i);

                final Transport transport = tracker.getTransport();
                final List<EventKey> eventKeys = tracker.getEventKeys();

                for (int j = 0, sizeJ = eventKeys.size(); j < sizeJ; j++) {
                    EventKey eventKey = eventKeys.get(j);

                    List<Transport> tempTransports;
                    // One transport list per key. Keys compare by name and label, so equal keys
                    // from different trackers share a list.
                    if (!transportsByKey.containsKey(eventKey)) {
                        tempTransports = new ArrayList<>();
                        transportsByKey.put(eventKey, tempTransports);
                    } else {
                        tempTransports = transportsByKey.get(eventKey);
                    }

                    tempTransports.add(transport);
                }

                // Added once per tracker, however many keys it has.
                transports.add(transport);
            }
        }
        final List<TrackingListener> listeners = trackerConfig != null ? trackerConfig.getListeners() : null;

        addListeners(listeners);
    }

    private static void addListeners(List<TrackingListener> trackingListeners) {
        if (trackingListeners != null && trackingListeners.size() > 0) {
            Analytics.trackingListeners.addAll(trackingListeners);
        }
    }

    /**
     * Joins the transports registered for the category alone with those for the category-label
     * pair. A transport registered under both is returned twice and tracks the event twice. A null
     * label looks up the category alone, once. Never returns null.
     */
    protected static List<Transport> getTransports(String category, String label) {
        List<Transport> finalTransports = new ArrayList<>();
        // A label-less key matches only keys registered without a label.
        List<Transport> tempTransports = findTransports(new EventKey(category));

        if (tempTransports != null) {
            finalTransports.addAll(tempTransports);
        }

        tempTransports = label != null ? findTransports(new EventKey(category, label)) : null;

        if (tempTransports != null) {
            finalTransports.addAll(tempTransports);
        }

        return finalTransports;
    }

    private static List<Transport> findTransports(final EventKey eventKey) {
        return transportsByKey.get(eventKey);
    }

    /**
     * Starting method. Starts every registered transport; called from an Activity's onStart.
     *
     * @param context the context
     */
    public static void start(Context context) {
        // Skipped entirely while tracking is disabled.
        if (transports != null && enabled) {
            for (int i = 0, size = transports.size(); i < size; i++) {
                transports.get(i).start(context);
            }
        }
    }

    /**
     * Stops every registered transport; called from an Activity's onStop.
     *
     * @param context the context
     */
    public static void stop(Context context) {
        if (transports != null && enabled) {
            for (int i = 0, size = transports.size(); i < size; i++) {
                transports.get(i).stop(context);
            }
        }
    }

    /**
     * Central method that handles the tracking events. Tracks the event on the transports
     * registered for its category and label, notifying the listeners before and after.
     *
     * @param category the event category
     * @param label the event label
     */
    public static void track(Context context, String category, String label) {
        // The list is never null, so listeners are notified even when no transport is registered
        // for the event.
        List<Transport> transports = getTransports(category, label);
        if (transports != null  && enabled) {
            notifyBeforeTrack(category, label);
            for (int i = 0, size = transports.size(); i < size; i++) {
                transports.get(i).track(context, category, label);
            }
            notifyAfterTrack(category, label);
        }
    }

    private static void notifyAfterTrack(String category, String label) {
        for (TrackingListener trackingListener : trackingListeners) {
            trackingListener.onAfterTrack(category, label);
        }
    }

    private static void notifyBeforeTrack(String category, String label) {
        for (TrackingListener trackingListener : trackingListeners) {
            trackingListener.onBeforeTrack(category, label);
        }
    }

    /**
     * An optional method that tracks events with some parameters of the event
     *
     * @param category the event category
     * @param label the event label
     * @param parameters the event parameters
     */
    public static void trackWithParams(Context context, String category, String label,
                                       Map<String, Object> parameters) {
        List<Transport> transports = getTransports(category, label);
        if (transports != null && enabled) {
            notifyBeforeTrack(category, label);
            for (int i = 0, size = transports.size(); i < size; i++) {
                transports.get(i).trackWithParams(context, category, label, parameters);
            }
            notifyAfterTrack(category, label);
        }
    }

    /**
     * An optional method that tracks a numeric value associated with the event, e.g. a custom
     * metric
     *
     * @param category the event category
     * @param label the event label
     * @param value the numeric value
     */
    public static void trackWithValue(Context context, String category, String label, long value) {
        // Unlike track and trackWithParams, listeners are not notified for valued events.
        List<Transport> transports = getTransports(category, label);
        if (transports != null && enabled) {
            for (int i = 0, size = transports.size(); i < size; i++) {
                transports.get(i).trackWithValue(context, category, label, value);
            }
        }
    }

}
