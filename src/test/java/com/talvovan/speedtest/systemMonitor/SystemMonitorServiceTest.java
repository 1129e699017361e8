/*
 * Drives SystemMonitorService through its intents. A request-show intent is handled, and it leads
 * to either SHOW_NOTIFICATION, carrying the Wi-Fi's id, name and latest speeds, or
 * HIDE_NOTIFICATION, which the test then handles in turn. Notification id 2 is the ongoing speed
 * notification. Its tap intent goes back to the same service, which opens the speed test or the
 * details screen depending on the Wi-Fi connected at that moment. Some of these results arrive
 * later, so they are awaited rather than taken at once.
 */
package com.talvovan.speedtest.systemMonitor;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.talvovan.speedtest.presentation.details.DetailsActivity;
import com.talvovan.speedtest.presentation.network.NetworkCheckActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.talvovan.speedtest.TestDevice.awaitStartedActivity;
import static com.talvovan.speedtest.TestDevice.awaitStartedService;
import static com.talvovan.speedtest.TestDevice.clearWifis;
import static com.talvovan.speedtest.TestDevice.connectWifi;
import static com.talvovan.speedtest.TestDevice.handle;
import static com.talvovan.speedtest.TestDevice.nextStartedService;
import static com.talvovan.speedtest.TestDevice.saveWifi;
import static com.talvovan.speedtest.TestDevice.stats;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ongoing speed notification: request show, show, tap and hide, each as an intent handled by
 * SystemMonitorService.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemMonitorServiceTest {

    private static final String SHOW = "com.talvovan.speedtest.systemMonitor.action.SHOW_NOTIFICATION";
    private static final String HIDE = "com.talvovan.speedtest.systemMonitor.action.HIDE_NOTIFICATION";

    private Application app;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears stored Wi-Fis, so ids 7 and 8 exist only when a test saves them.
        clearWifis();
    }

    @Test
    public void requestShowShowsLastSpeedsAndTapOpensTestOrDetails() throws Exception {
        // Wi-Fi 7 has two stats. The one at 2000 (4096 down, 1024 up) is the latest, so the show
        // intent must carry those speeds and not the earlier 1 and 1.
        saveWifi(7, "Home", 2000L, stats(7, 1000L, 1f, 1f), stats(7, 2000L, 4096f, 1024f));
        connectWifi(7, null);

        SystemMonitorService.requestShow(app);
        handle(nextStartedService(SystemMonitorService.class));
        // The request itself is queued at once, but the SHOW it leads to may come later, so it is
        // awaited.
        Intent show = awaitStartedService(SystemMonitorService.class);
        assertEquals(SHOW, show.getAction());
        assertEquals(7, show.getIntExtra(SystemMonitorService.EXTRA_WIFI_ID, -1));
        assertEquals("Home", show.getStringExtra(SystemMonitorService.EXTRA_WIFI_NAME));
        assertEquals(4096f, show.getFloatExtra(SystemMonitorService.EXTRA_DOWNLOAD_SPEED, 0f), 0f);
        assertEquals(1024f, show.getFloatExtra(SystemMonitorService.EXTRA_UPLOAD_SPEED, 0f), 0f);

        handle(show);
        Notification notification = shadowOf(notifications).getNotification(2);
        // FLAG_ONGOING_EVENT keeps the user from swiping the notification away.
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        Intent click = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SystemMonitorService.ACTION_CLICK_NOTIFICATION, click.getAction());

        // Tapped while on that Wi-Fi: the speed test, marked as coming from the monitor.
        handle(click);
        Intent opened = awaitStartedActivity(NetworkCheckActivity.class);
        assertTrue(opened.getBooleanExtra("coming_from_system_monitor", false));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                opened.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

        // Tapped elsewhere: the details of that Wi-Fi.
        connectWifi(8, null);
        handle(click);
        opened = awaitStartedActivity(DetailsActivity.class);
        // The details screen gets the notification's Wi-Fi, 7, not the connected 8.
        assertEquals(7, opened.getIntExtra("details.extras.WIFI_ID", -1));

        SystemMonitorService.hideNotification(app);
        handle(nextStartedService(SystemMonitorService.class));
        assertNull(shadowOf(notifications).getNotification(2));
    }

    @Test
    public void requestShowHidesWhenStickyIsOffOrTheWifiHasNoSpeeds() throws Exception {
        saveWifi(7, "Home", 2000L, stats(7, 1000L, 1f, 1f), stats(7, 2000L, 4096f, 1024f));
        saveWifi(8, "Office", 2000L);
        connectWifi(7, null);

        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("pref_activate_sticky_notification_key", false).commit();
        SystemMonitorService.requestShow(app);
        handle(nextStartedService(SystemMonitorService.class));
        // With the sticky setting off, the HIDE is already queued, since nextStartedService does
        // not wait.
        assertEquals(HIDE, nextStartedService(SystemMonitorService.class).getAction());

        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("pref_activate_sticky_notification_key", true).commit();
        SystemMonitorService.requestShowForWifi(app, 8);
        handle(nextStartedService(SystemMonitorService.class));
        // Wi-Fi 8 is saved but has no stats, so there are no speeds to show.
        assertEquals(HIDE, awaitStartedService(SystemMonitorService.class).getAction());

        // Id 99 is not saved at all and ends the same way.
        SystemMonitorService.requestShowForWifi(app, 99);
        handle(nextStartedService(SystemMonitorService.class));
        assertEquals(HIDE, awaitStartedService(SystemMonitorService.class).getAction());
    }
}
