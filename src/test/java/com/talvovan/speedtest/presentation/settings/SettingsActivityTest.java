/*
 * Drives the settings screen under Robolectric with the local collector server running. It reads
 * the version preference's title, switches the sticky-notification checkbox off and then on, and
 * sets the test interval. After each change it checks that exactly one service intent was queued,
 * with the expected component and action. The shadow application only records those starts, so the
 * test reads its queue and never runs the services. The collector's hit list is cleared first, so
 * the final wait can only be met by a hit that these changes sent.
 */
package com.talvovan.speedtest.presentation.settings;

import android.app.Application;
import android.content.Intent;
import android.support.v7.preference.CheckBoxPreference;
import android.support.v7.preference.ListPreference;

import com.talvovan.speedtest.R;
import com.talvovan.speedtest.services.SpeedTestIntentService;
import com.talvovan.speedtest.systemMonitor.SystemMonitorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.CollectHandler;
import server.LocalServer;

import static com.talvovan.speedtest.TestDevice.awaitHit;
import static com.talvovan.speedtest.TestDevice.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings screen: the version entry, the sticky notification switch, the test interval that
 * asks for a new schedule, and the change hit at the collector.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void showsVersionAndActsOnStickySwitchAndInterval() throws Exception {
        // Started before any preference changes, so the change hit awaited at the end has a server
        // to reach.
        LocalServer.start();
        CollectHandler.hits().clear();
        Application app = RuntimeEnvironment.getApplication();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        SettingsFragment fragment = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        // Compares against the formatted resource string instead of literal text, so only the
        // "1.0" argument is fixed by this test.
        assertEquals(app.getString(R.string.pref_version_value, "1.0"),
                fragment.findPreference("pref_version_key").getTitle().toString());
        // Drops the services started before the changes.
        shadowOf(app).clearStartedServices();

        CheckBoxPreference sticky = (CheckBoxPreference) fragment.findPreference("pref_activate_sticky_notification_key");
        sticky.setChecked(false);
        assertStarted(app, SystemMonitorService.class, "com.talvovan.speedtest.systemMonitor.action.HIDE_NOTIFICATION");
        sticky.setChecked(true);
        assertStarted(app, SystemMonitorService.class, "com.talvovan.speedtest.systemMonitor.action.REQUEST_SHOW");

        ListPreference interval = (ListPreference) fragment.findPreference("pref_speed_test_interval");
        interval.setValue("30");
        assertEquals("Every 30 minutes", interval.getSummary().toString());
        assertStarted(app, SpeedTestIntentService.class, "com.talvovan.speedtest.services.action.SCHEDULE_CHECK");

        // Each change reaches the collector with all the preferences as JSON.
        awaitHit("settings", "change", "\"pref_speed_test_interval\":\"30\"");
    }

    /**
     * Takes the next queued service start and checks its class and action. It then requires the
     * queue to be empty, so a change that started two services fails here, and so does a start
     * left over from before the clear.
     */
    private static void assertStarted(Application app, Class<?> service, String action) {
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(service.getName(), started.getComponent().getClassName());
        assertEquals(action, started.getAction());
        assertNull(shadowOf(app).peekNextStartedService());
    }
}
