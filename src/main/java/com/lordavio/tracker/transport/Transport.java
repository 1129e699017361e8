package com.lordavio.tracker.transport;

import android.content.Context;

import com.lordavio.tracker.params.ParameterSource;
import com.lordavio.tracker.params.Scope;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Defines the Analytics specific way of tracking the events
 */
public abstract class Transport {

    /**
     * Filled only by initialize. It is still empty while startSession runs from Tracker's
     * constructor, because the session starts first.
     */
    protected List<ParameterSource> parameterSources = new ArrayList<>();

    protected Scope scope;

    /**
     * Appends, so repeated calls accumulate sources; the scope is replaced each time and may be
     * null.
     */
    public void initialize(List<ParameterSource> parameterSources, Scope scope) {
        this.parameterSources.addAll(parameterSources);
        this.scope = scope;
    }

    /**
     * Called from an Activity's onStart method.
     *
     * @param context the context
     */
    public abstract void start(Context context);

    /**
     * Central method that handles the tracking events.
     *
     * @param context     the context
     * @param category    Identify the event category
     * @param label       Identify the event label
     */
    public abstract void track(Context context, String category, String label);

    /**
     * An optional method that tracks a numeric value associated with the event, e.g. a custom metric
     *
     * @param context     the context
     * @param category    Identify the event category
     * @param label       Identify the event label
     * @param value       A numeric value associated with the action
     */
    public abstract void trackWithValue(Context context, String category, String label, long value);

    /**
     * An optional method that tracks events with some parameters of the event
     *
     * @param context     the context
     * @param category    Identify the event category
     * @param label       Identify the event label
     * @param parameters  Other parameters
     */
    public abstract void trackWithParams(Context context, String category, String label,
                                         Map<String, Object> parameters);

    /**
     * Called from an Activity's onStop method.
     *
     * @param context context
     */
    public abstract void stop(Context context);

    /**
     * Starts a session; called when a tracker is built with the session enabled
     *
     * @param context  context
     */
    public abstract void startSession(final Context context);

}
