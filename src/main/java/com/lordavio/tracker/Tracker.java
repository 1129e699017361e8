/*
 * Pairs one transport with the event keys it should receive. Analytics.init reads both getters to
 * build its routing table. A Tracker is built only through TrackerBuilder, and build starts the
 * session and hands the parameter sources to the transport while the tracker is constructed.
 */
package com.lordavio.tracker;

import android.content.Context;

import com.lordavio.tracker.params.ParameterSource;
import com.lordavio.tracker.params.Scope;
import com.lordavio.tracker.transport.Transport;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracker: It is the entity handled by {@link Analytics}. Contains
 * the {@link Transport} (implementation of a
 * specific analytics) and a list with the event keys registered for the
 * implementation.
 */
public class Tracker {

    private Transport transport;

    private List<EventKey> eventKeys;

    private Tracker() {
    }

    /**
     * The builder's key list is taken by reference, not copied.
     */
    private Tracker(TrackerBuilder builder) {
        transport = builder.transport;
        eventKeys = builder.eventKeys;

        // A session starts only when it was enabled and both a context and a transport are set.
        if (builder.sessionEnabled && builder.context != null && transport != null) {
            transport.startSession(builder.context);
        }
        // parameterSources starts as an empty list, so initialize runs whenever a transport is
        // set, with a scope that may be null.
        if (transport != null && builder.parameterSources != null) {
            transport.initialize(builder.parameterSources, builder.scope);
        }
    }

    public Transport getTransport() {
        return transport;
    }

    public List<EventKey> getEventKeys() {
        return eventKeys;
    }

    public static class TrackerBuilder {

        final List<EventKey> eventKeys = new ArrayList<>();

        List<ParameterSource> parameterSources = new ArrayList<>();

        boolean sessionEnabled = false;

        Transport transport = null;

        Context context = null;

        Scope scope = null;

        public TrackerBuilder setTransport(Transport transport) {
            this.transport = transport;
            return this;
        }

        /**
         * Passing a null list throws. Duplicate keys are kept, and in Analytics.init each
         * duplicate adds this transport to that key's list again, so the event is tracked again.
         */
        public TrackerBuilder addEventKeys(List<EventKey> eventKeys) {
            this.eventKeys.addAll(eventKeys);
            return this;
        }

        public TrackerBuilder setContext(Context context, boolean sessionEnabled) {
            this.context = context;
            this.sessionEnabled = sessionEnabled;
            return this;
        }

        public Tracker build() {
            return new Tracker(this);
        }

    }

}
