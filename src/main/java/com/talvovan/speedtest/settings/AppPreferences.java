/*
 * Reads app settings from the default SharedPreferences, supplying defaults for missing keys, and
 * writes the catalog-page flag.
 */
package com.talvovan.speedtest.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppPreferences {

    private SharedPreferences prefs;

    public AppPreferences(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean isStickyNotificationActive() {
        return prefs.getBoolean("pref_activate_sticky_notification_key", true);
    }

    public boolean isNewWifiNotificationEnabled() {
        return prefs.getBoolean("pref_notification_new_wifi", true);
    }

    public boolean isBoardNotificationEnabled() {
        return prefs.getBoolean("pref_notification_board", true);
    }

    public int getSpeedTestSize() {
        int size = 0;
        try {
             // The value is stored as a string: a missing key gives 5, while a value that doesn't
             // parse, such as "abc", is caught and yields 0.
             size = Integer.parseInt(prefs.getString("pref_speed_test_size", "5"));
        } catch (Exception ignored) {}
        return size;
    }

    public int getSpeedTestInterval() {
        int interval = 0;
        try {
            // Same pattern as the size: a missing key gives 60, and an unparseable value gives 0.
            interval = Integer.parseInt(prefs.getString("pref_speed_test_interval", "60"));
        } catch (Exception ignored) {}
        return interval;
    }

    public boolean isFirstCatalogPageActivated() {
        return prefs.getBoolean("firstCatalogPageActivation", false);
    }

    public void setFirstCatalogPageActivated(boolean activated) {
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        prefs.edit().putBoolean("firstCatalogPageActivation", activated).apply();
    }
}
