/*
 * Hosts the settings screen. It builds a Dagger settings component, places SettingsFragment in the
 * content view, and exposes the component through ComponentProvider so the fragment can inject
 * itself. While resumed, it listens to the default shared preferences. Each change may toggle the
 * sticky system-monitor notification or reschedule the speed-test check, and then sends the whole
 * preference map as JSON to analytics.
 */
package com.talvovan.speedtest.presentation.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AppCompatActivity;

import com.google.gson.Gson;
import com.talvovan.speedtest.MainApplication;
import com.talvovan.speedtest.R;
import com.talvovan.speedtest.di.ComponentProvider;
import com.talvovan.speedtest.di.component.DaggerSettingsComponent;
import com.talvovan.speedtest.di.component.SettingsComponent;
import com.talvovan.speedtest.di.module.SettingsActivityModule;
import com.talvovan.speedtest.services.SpeedTestIntentService;
import com.talvovan.speedtest.systemMonitor.SystemMonitorService;
import com.lordavio.tracker.Analytics;

public class SettingsActivity extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener,
        ComponentProvider {

    /**
     * Stays null until injectComponent runs in onCreate, so get() returns null before that.
     */
    protected SettingsComponent component;

    public static Intent newIntent(Context context) {
        return new Intent(context, SettingsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Injection runs before the fragment is added, so the component already exists when the
        // fragment asks for it through get().
        injectComponent();
        getSupportFragmentManager().beginTransaction().replace(R.id.content, new SettingsFragment()).commit();
    }

    private void injectComponent() {
        component = DaggerSettingsComponent.builder()
                .initialize(((MainApplication) getApplication()).getApplicationComponent())
                .settingsActivityModule(new SettingsActivityModule(this)).build();
        component.inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered in onResume and removed in onPause, so changes are handled only while the
        // screen is in the foreground and the listener is not held after the activity leaves it.
        PreferenceManager.getDefaultSharedPreferences(this)
                .registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PreferenceManager.getDefaultSharedPreferences(this)
                .unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key.equals("pref_activate_sticky_notification_key")) {
            // The notification is treated as enabled when the key has no stored value.
            boolean show = sharedPreferences.getBoolean(key, true);
            if (show) {
                SystemMonitorService.requestShow(this);
            } else {
                SystemMonitorService.hideNotification(this);
            }
        }
        if (key.equals("pref_speed_test_interval")) {
            SpeedTestIntentService.startScheduleCheck(this, true);
        }
        // This runs for every changed key, not just the two handled above, and sends a snapshot of
        // all stored preferences.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("settings", serializePreferences(sharedPreferences));
        Analytics.trackWithParams(this, "settings", "change", params);
    }

    private String serializePreferences(SharedPreferences sharedPreferences) {
        // getAll() returns every key in the default preferences file, and Gson turns it into a
        // single JSON object string.
        return new Gson().toJson(sharedPreferences.getAll());
    }

    @Override
    public Object get() {
        return getComponent();
    }

    public SettingsComponent getComponent() {
        return component;
    }
}
