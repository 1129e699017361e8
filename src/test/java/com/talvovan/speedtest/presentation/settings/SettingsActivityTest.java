package com.talvovan.speedtest.presentation.settings;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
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
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

import static com.talvovan.speedtest.TestDevice.handle;
import static com.talvovan.speedtest.TestDevice.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings screen: the version entry, the sticky notification switch and the test interval
 * that re-arms the alarm.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void showsVersionAndActsOnStickySwitchAndInterval() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        SettingsFragment fragment = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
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
        Intent schedule = assertStarted(app, SpeedTestIntentService.class,
                "com.talvovan.speedtest.services.action.SCHEDULE_CHECK");

        // The service re-arms the repeating alarm with the new interval.
        handle(schedule);
        List<ShadowAlarmManager.ScheduledAlarm> alarms =
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        assertEquals(1, alarms.size());
        assertEquals(30 * 60 * 1000L, alarms.get(0).getIntervalMs());
    }

    private static Intent assertStarted(Application app, Class<?> service, String action) {
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(service.getName(), started.getComponent().getClassName());
        assertEquals(action, started.getAction());
        assertNull(shadowOf(app).peekNextStartedService());
        return started;
    }
}
