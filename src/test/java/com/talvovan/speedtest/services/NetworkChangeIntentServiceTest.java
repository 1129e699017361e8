/*
 * Checks the path from the system connectivity broadcast into NetworkChangeIntentService and on to
 * what that service starts: the launch-notification step, the in-app Wi-Fi broadcasts and requests
 * to SystemMonitorService. Each step is driven by hand. An intent is sent or built, passed to
 * TestDevice.handle, and the intents it caused are then read off the shadow application's
 * started-service queue in order. Wi-Fi state is faked through TestDevice, and notification id 1
 * is the new-Wi-Fi notification.
 */
package com.talvovan.speedtest.services;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;

import com.talvovan.speedtest.R;
import com.talvovan.speedtest.presentation.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.talvovan.speedtest.TestDevice.broadcasts;
import static com.talvovan.speedtest.TestDevice.clearWifis;
import static com.talvovan.speedtest.TestDevice.connectWifi;
import static com.talvovan.speedtest.TestDevice.disconnectWifi;
import static com.talvovan.speedtest.TestDevice.handle;
import static com.talvovan.speedtest.TestDevice.idle;
import static com.talvovan.speedtest.TestDevice.saveWifi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Connection changes, from the system's connectivity broadcast to the new-Wi-Fi notification, the
 * in-app Wi-Fi broadcasts and the system monitor.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkChangeIntentServiceTest {

    private static final String CONNECTION_CHANGE = "com.talvovan.speedtest.services.action.CONNECTION_CHANGE";
    private static final String LAUNCH_NOTIFICATION = "com.talvovan.speedtest.services.action.LAUNCH_NOTIFICATION";
    private static final String WIFI_CONNECTED = "com.talvovan.speedtest.services.action.WIFI_CONNECTED";
    private static final String WIFI_DISCONNECTED = "com.talvovan.speedtest.services.action.WIFI_DISCONNECTED";
    private static final String REQUEST_SHOW = "com.talvovan.speedtest.systemMonitor.action.REQUEST_SHOW";
    private static final String HIDE = "com.talvovan.speedtest.systemMonitor.action.HIDE_NOTIFICATION";

    private Application app;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears stored Wi-Fis so that a network saved by another test cannot make id 9 count as
        // known.
        clearWifis();
    }

    @Test
    public void unknownWifiConnectingNotifiesAndTheTapOpensTheApp() {
        // No Wi-Fi 9 is saved, so the service treats this connection as new.
        connectWifi(9, null);
        Intent change = connectivityBroadcastStartsTheService();

        handle(change);
        assertFalse(broadcasts(WIFI_CONNECTED).isEmpty());
        // The launch request must be queued before the monitor request. nextStarted fails if they
        // come in the other order.
        Intent launch = nextStarted(LAUNCH_NOTIFICATION);
        assertEquals(9, nextStarted(REQUEST_SHOW).getIntExtra(
                "com.talvovan.speedtest.systemMonitor.extras.WIFI_ID", -1));

        handle(launch);
        Notification notification = shadowOf(notifications).getNotification(1);
        assertEquals(app.getString(R.string.notification_new_wifi_title),
                notification.extras.getString(Notification.EXTRA_TITLE));
        // Swiping the notification away fires its delete intent. Handling that intent checks that
        // the discard action is accepted.
        Intent discarded = shadowOf(notification.deleteIntent).getSavedIntent();
        assertEquals("com.talvovan.speedtest.services.action.NOTIFICATION_DISCARDED", discarded.getAction());
        handle(discarded);

        // A tap fires the content intent, which must open MainActivity as a fresh task. The mask
        // ignores any other flags on the intent.
        handle(shadowOf(notification.contentIntent).getSavedIntent());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                opened.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Test
    public void knownWifiOrNotificationSettingOffPostsNoNewWifiNotification() {
        saveWifi(9, "Home", 1000L);
        connectWifi(9, null);
        handle(connectivityBroadcastStartsTheService());
        // For a saved Wi-Fi the monitor request is the only start. The null that follows proves
        // that no LAUNCH_NOTIFICATION was queued.
        assertEquals(REQUEST_SHOW, shadowOf(app).getNextStartedService().getAction());
        assertNull(shadowOf(app).getNextStartedService());

        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("pref_notification_new_wifi", false).commit();
        // The launch intent is built by hand, so the setting is tested apart from whether the
        // Wi-Fi is known.
        Intent launch = new Intent(app, NetworkChangeIntentService.class).setAction(LAUNCH_NOTIFICATION);
        handle(launch);
        assertNull(shadowOf(notifications).getNotification(1));
    }

    @Test
    public void lostWifiOrOtherNetworkHidesTheNotifications() {
        connectWifi(9, null);
        handle(connectivityBroadcastStartsTheService());
        handle(nextStarted(LAUNCH_NOTIFICATION));
        assertNotNull(shadowOf(notifications).getNotification(1));
        // Drops the monitor request.
        shadowOf(app).clearStartedServices();

        disconnectWifi();
        handle(connectivityBroadcastStartsTheService());
        assertFalse(broadcasts(WIFI_DISCONNECTED).isEmpty());
        // Losing Wi-Fi also cancels notification 1, not only the broadcast.
        assertNull(shadowOf(notifications).getNotification(1));
        assertEquals(HIDE, shadowOf(app).getNextStartedService().getAction());

        // A mobile network change only hides the monitor.
        shadowOf(app).clearBroadcastIntents();
        Intent mobile = new Intent(app, NetworkChangeIntentService.class).setAction(CONNECTION_CHANGE)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_TYPE, ConnectivityManager.TYPE_MOBILE);
        handle(mobile);
        assertEquals(HIDE, shadowOf(app).getNextStartedService().getAction());
        // Broadcasts were cleared above, so zero here means the mobile change sent neither
        // WIFI_CONNECTED nor WIFI_DISCONNECTED.
        assertEquals(0, shadowOf(app).getBroadcastIntents().size());
    }

    /** Sends the system's Wi-Fi connectivity broadcast and returns the service intent it starts. */
    private Intent connectivityBroadcastStartsTheService() {
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_TYPE, ConnectivityManager.TYPE_WIFI));
        // The queue is read only after idle(), since the broadcast's receivers may not have run
        // before it.
        idle();
        Intent change = nextStarted(CONNECTION_CHANGE);
        assertEquals(NetworkChangeIntentService.class.getName(), change.getComponent().getClassName());
        // A receiver declared in the manifest as well would start it twice.
        while (CONNECTION_CHANGE.equals(actionOf(shadowOf(app).peekNextStartedService()))) {
            shadowOf(app).getNextStartedService();
        }
        return change;
    }

    /**
     * When nothing was started, this fails with a NullPointerException rather than an assertion
     * message.
     */
    private Intent nextStarted(String action) {
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(action, started.getAction());
        return started;
    }

    /**
     * Returns null for a null intent, so the loop above stops cleanly once the queue is empty.
     */
    private static String actionOf(Intent intent) {
        return intent == null ? null : intent.getAction();
    }
}
