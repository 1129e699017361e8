package com.talvovan.speedtest.systemMonitor;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.talvovan.speedtest.MainApplication;
import com.talvovan.speedtest.di.component.AppComponent;
import com.talvovan.speedtest.domain.model.Wifi;
import com.talvovan.speedtest.domain.model.WifiStats;
import com.talvovan.speedtest.presentation.details.DetailsActivity;
import com.talvovan.speedtest.presentation.network.NetworkCheckActivity;
import com.talvovan.speedtest.repository.realm.RealmWifi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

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
        Realm.getInstance(component().getRealm()).where(RealmWifi.class).findAll().deleteAllFromRealm();
    }

    @Test
    public void requestShowShowsLastSpeedsAndTapOpensTestOrDetails() throws Exception {
        saveWifi(7, "Home", true);
        connectTo(7);

        SystemMonitorService.requestShow(app);
        Intent show = handleAndTakeNext(shadowOf(app).getNextStartedService());
        assertEquals(SHOW, show.getAction());
        assertEquals(7, show.getIntExtra(SystemMonitorService.EXTRA_WIFI_ID, -1));
        assertEquals("Home", show.getStringExtra(SystemMonitorService.EXTRA_WIFI_NAME));
        assertEquals(4096f, show.getFloatExtra(SystemMonitorService.EXTRA_DOWNLOAD_SPEED, 0f), 0f);
        assertEquals(1024f, show.getFloatExtra(SystemMonitorService.EXTRA_UPLOAD_SPEED, 0f), 0f);

        handle(show);
        Notification notification = shadowOf(notifications).getNotification(2);
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        Intent click = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SystemMonitorService.ACTION_CLICK_NOTIFICATION, click.getAction());

        // Tapped while on that Wi-Fi: the speed test, marked as coming from the monitor.
        Intent opened = handleAndTakeStartedActivity(click);
        assertEquals(NetworkCheckActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("coming_from_system_monitor", false));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                opened.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

        // Tapped elsewhere: the details of that Wi-Fi.
        connectTo(8);
        opened = handleAndTakeStartedActivity(click);
        assertEquals(DetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(7, opened.getIntExtra("details.extras.WIFI_ID", -1));

        SystemMonitorService.hideNotification(app);
        handle(shadowOf(app).getNextStartedService());
        assertNull(shadowOf(notifications).getNotification(2));
    }

    @Test
    public void requestShowHidesWhenStickyIsOffOrTheWifiHasNoSpeeds() throws Exception {
        saveWifi(7, "Home", true);
        saveWifi(8, "Office", false);
        connectTo(7);

        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("pref_activate_sticky_notification_key", false).commit();
        SystemMonitorService.requestShow(app);
        handle(shadowOf(app).getNextStartedService());
        assertEquals(HIDE, shadowOf(app).getNextStartedService().getAction());

        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("pref_activate_sticky_notification_key", true).commit();
        SystemMonitorService.requestShowForWifi(app, 8);
        assertEquals(HIDE, handleAndTakeNext(shadowOf(app).getNextStartedService()).getAction());

        SystemMonitorService.requestShowForWifi(app, 99);
        assertEquals(HIDE, handleAndTakeNext(shadowOf(app).getNextStartedService()).getAction());
    }

    private static AppComponent component() {
        return ((MainApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
    }

    private static void saveWifi(int id, String name, boolean withStats) {
        List<WifiStats> stats = new ArrayList<>();
        if (withStats) {
            stats.add(WifiStats.builder().setWifiId(id).setTimestamp(1000L).setDownSpeed(1f).setUpSpeed(1f).build());
            stats.add(WifiStats.builder().setWifiId(id).setTimestamp(2000L).setDownSpeed(4096f).setUpSpeed(1024f).build());
        }
        component().getSpeedTestRepository().saveWifi(Wifi.builder().setId(id).setName(name)
                .setLastConnection(2000L).setStatsList(stats).build());
    }

    private void connectTo(int networkId) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setNetworkId(networkId);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    private static void handle(Intent intent) {
        Robolectric.buildService(SystemMonitorService.class, intent).create().get().onHandleIntent(intent);
    }

    /** Handles the intent, then waits for the service it starts: the lookup runs on a worker thread. */
    private Intent handleAndTakeNext(Intent intent) throws InterruptedException {
        handle(intent);
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedService();
            if (next != null) {
                return next;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no service started");
    }

    private Intent handleAndTakeStartedActivity(Intent intent) throws InterruptedException {
        handle(intent);
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no activity started");
    }
}
