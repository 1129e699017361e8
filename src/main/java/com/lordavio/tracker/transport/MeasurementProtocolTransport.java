/*
 * Forwards tracker events to a MeasurementProtocol client bound to one base URL, tagging each hit
 * with the tracking id and, once startSession has run, a per-install client id. The three track
 * methods differ only in the last argument they give sendEvent: nothing, the value as decimal
 * text, or the joined parameters. start and stop do nothing. startSession has to run before
 * tracking for hits to carry an id, and it reuses the stored id across restarts.
 */
package com.lordavio.tracker.transport;

import android.content.Context;
import android.content.SharedPreferences;

import com.lordavio.tracker.MeasurementProtocol;

import java.util.Map;
import java.util.UUID;

/**
 * Sends each event as a Measurement Protocol event hit: the category as ec, the label as ea. A
 * value or the parameters ("key=value, key=value"), when given, go as el.
 */
public class MeasurementProtocolTransport extends Transport {

    /**
     * These are the preferences file and key that keep the client id across launches; renaming
     * either makes getString return null, so every install gets a new id.
     */
    private static final String PREFERENCES = "analytics_preferences";
    private static final String CLIENT_ID = "client_id";

    private final MeasurementProtocol measurementProtocol;

    private final String trackingId;

    /**
     * Set by startSession, so it stays null (and cid is left out) while no session is started.
     */
    private String clientId;

    public MeasurementProtocolTransport(String baseUrl, String trackingId) {
        this.measurementProtocol = MeasurementProtocol.getInstance(baseUrl);
        this.trackingId = trackingId;
    }

    @Override
    public void start(Context context) {
        // Hits carry no screen state, so there is nothing to start.
    }

    @Override
    public void track(Context context, String category, String label) {
        measurementProtocol.sendEvent(trackingId, clientId, category, label, null);
    }

    @Override
    public void trackWithValue(Context context, String category, String label, long value) {
        measurementProtocol.sendEvent(trackingId, clientId, category, label, String.valueOf(value));
    }

    @Override
    public void trackWithParams(Context context, String category, String label,
                                Map<String, Object> parameters) {
        measurementProtocol.sendEvent(trackingId, clientId, category, label, join(parameters));
    }

    /**
     * Joins the entries in the map's iteration order, for example a LinkedHashMap {a=1, b=x} gives
     * "a=1, b=x". An empty map gives an empty string, a null value is appended as the text "null",
     * and a null map throws NullPointerException.
     */
    private static String join(Map<String, Object> parameters) {
        StringBuilder joined = new StringBuilder();
        for (Map.Entry<String, Object> parameter : parameters.entrySet()) {
            // The separator goes before every entry except the first, so the result has no leading
            // or trailing comma.
            if (joined.length() > 0) {
                joined.append(", ");
            }
            joined.append(parameter.getKey()).append('=').append(parameter.getValue());
        }
        return joined.toString();
    }

    @Override
    public void stop(Context context) {
    }

    /**
     * Reads the client id of this install, created once and kept in the preferences.
     */
    @Override
    public void startSession(final Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // null here means no id was ever stored, either on the first session of this install or
        // after the preferences were cleared.
        clientId = preferences.getString(CLIENT_ID, null);
        if (clientId == null) {
            // A random UUID string of 36 characters, created only when none is stored.
            clientId = UUID.randomUUID().toString();
            // apply writes in the background, but the field already holds the id, so this
            // session's hits use it before the write lands.
            preferences.edit().putString(CLIENT_ID, clientId).apply();
        }
    }
}
