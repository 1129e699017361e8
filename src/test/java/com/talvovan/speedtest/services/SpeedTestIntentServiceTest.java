package com.talvovan.speedtest.services;

import android.app.AlarmManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.talvovan.speedtest.MainApplication;
import com.talvovan.speedtest.domain.model.Wifi;
import com.talvovan.speedtest.domain.model.WifiStats;
import com.talvovan.speedtest.receivers.AlarmReceiver;
import com.talvovan.speedtest.systemMonitor.SystemMonitorService;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import server.SpeedTestHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * SpeedTestIntentService started by its intents, against the local server stand-in and the
 * in-memory Realm: one test run, its download-error path, the end off Wi-Fi, the alarm and the
 * scheduled test.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedTestIntentServiceTest {

    private static final String ACTIONS = "com.talvovan.speedtest.services.action.";
    private static final long TIMEOUT_MILLIS = 20000;

    private final List<String> broadcasts = Collections.synchronizedList(new ArrayList<String>());

    @BeforeClass
    public static void startServer() throws Exception {
        server.LocalServer.start();
    }

    @After
    public void serveDownloads() {
        SpeedTestHandler.setDownloadStatus(200);
    }

    @Test
    public void onDemandCheckMeasuresAndStoresTheConnectedWifi() throws Exception {
        connectWifi(5201, "Office");
        followBroadcasts();
        SpeedTestIntentService.startOnDemandCheck(RuntimeEnvironment.getApplication());
        handle(nextStartedService(SpeedTestIntentService.class));

        List<Wifi> stored = awaitStoredWifi(5201);
        assertEquals("Office", stored.get(0).getName());
        WifiStats stats = stored.get(0).getStatsList().iterator().next();
        assertEquals(5201, stats.getWifiId());
        assertTrue(stats.getDownSpeed() > 0);
        assertTrue(stats.getUpSpeed() > 0);
        awaitBroadcast("UP_END");
        assertEquals(list("DOWN_START", "DOWN_END", "UP_START", "UP_END"), endsOfRun());
        assertNotNull(nextStartedService(SystemMonitorService.class));
    }

    @Test
    public void downloadErrorGoesOnToUploadAndStoresNoDownloadSpeed() throws Exception {
        connectWifi(5202, "Office");
        followBroadcasts();
        SpeedTestHandler.setDownloadStatus(500);
        SpeedTestIntentService.startOnDemandCheck(RuntimeEnvironment.getApplication());
        handle(nextStartedService(SpeedTestIntentService.class));

        List<Wifi> stored = awaitStoredWifi(5202);
        WifiStats stats = stored.get(0).getStatsList().iterator().next();
        assertEquals(0f, stats.getDownSpeed(), 0f);
        assertTrue(stats.getUpSpeed() > 0);
        awaitBroadcast("UP_END");
        assertEquals(list("DOWN_START", "DOWN_ERROR", "UP_START", "UP_END"), endsOfRun());
    }

    @Test
    public void resultsOffWifiAtTheEndAreNotStored() throws Exception {
        connectWifi(5203, "Office");
        disconnectWifi();
        SpeedTestIntentService service = Robolectric.buildService(SpeedTestIntentService.class).create().get();
        service.broadcastResults(8000000f, 4000000f);

        assertTrue(storedWifi(5203).isEmpty());
        assertNull(nextStartedService(SystemMonitorService.class));
    }

    @Test
    public void scheduleCheckSetsTheRepeatingAlarmAtTheIntervalSetting() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        setInterval("15");
        SpeedTestIntentService.startScheduleCheck(app, false);
        handle(nextStartedService(SpeedTestIntentService.class));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertEquals(TimeUnit.MINUTES.toMillis(15), alarm.interval);
        assertEquals(AlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // An existing alarm keeps its interval unless the check asks for a reset.
        setInterval("30");
        SpeedTestIntentService.startScheduleCheck(app, false);
        handle(nextStartedService(SpeedTestIntentService.class));
        assertEquals(TimeUnit.MINUTES.toMillis(15), alarms.peekNextScheduledAlarm().interval);
        SpeedTestIntentService.startScheduleCheck(app, true);
        handle(nextStartedService(SpeedTestIntentService.class));
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(TimeUnit.MINUTES.toMillis(30), alarms.peekNextScheduledAlarm().interval);

        // The alarm fires into AlarmReceiver, which asks for the scheduled test.
        alarms.peekNextScheduledAlarm().operation.send();
        idle();
        Intent run = nextStartedService(SpeedTestIntentService.class);
        assertNotNull(run);
        assertEquals(ACTIONS + "RUN_SCHEDULED_TEST", run.getAction());
    }

    @Test
    public void scheduledTestRunsOnlyOnAStoredWifi() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainApplication mainApp = (MainApplication) app;
        connectWifi(5204, "Unknown");
        SpeedTestIntentService service = Robolectric.buildService(SpeedTestIntentService.class).create().get();
        SpeedTestIntentService.startRunScheduledTest(app);
        Intent run = nextStartedService(SpeedTestIntentService.class);
        service.onHandleIntent(run);
        // The alarm is re-armed whatever the Wi-Fi.
        assertEquals(1, shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size());

        List<WifiStats> none = new ArrayList<>();
        mainApp.getApplicationComponent().getSpeedTestRepository().saveWifi(Wifi.builder()
                .setId(5205).setName("Known").setLastConnection(1L).setStatsList(none).build());
        connectWifi(5205, "Known");
        service.onHandleIntent(run);

        // The use case answers on a worker thread in order, so the one check started is the
        // known Wi-Fi's.
        Intent onDemand = awaitStartedService(SpeedTestIntentService.class);
        assertEquals(ACTIONS + "ON_DEMAND_CHECK", onDemand.getAction());
        idle();
        assertNull(nextStartedService(SpeedTestIntentService.class));
    }

    private void followBroadcasts() {
        IntentFilter filter = new IntentFilter();
        for (String action : new String[]{"DOWN_START", "DOWN_END", "DOWN_ERROR", "UP_START", "UP_END"}) {
            filter.addAction(ACTIONS + action);
        }
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getAction().substring(ACTIONS.length()));
            }
        }, filter);
    }

    private List<String> endsOfRun() {
        return new ArrayList<>(broadcasts);
    }

    private void awaitBroadcast(String action) throws InterruptedException {
        long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
        while (!broadcasts.contains(action) && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(10);
        }
        idle();
    }

    private static List<String> list(String... values) {
        List<String> result = new ArrayList<>();
        Collections.addAll(result, values);
        return result;
    }

    private static void handle(Intent intent) {
        assertNotNull(intent);
        Robolectric.buildService(SpeedTestIntentService.class, intent).create().get().onHandleIntent(intent);
    }

    private static void setInterval(String minutes) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_speed_test_interval", minutes).commit();
    }

    static void connectWifi(int networkId, String ssid) {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setNetworkId(networkId);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    static void disconnectWifi() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent nextStartedService(Class<?> type) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        return null;
    }

    static Intent awaitStartedService(Class<?> type) throws InterruptedException {
        long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
        Intent intent = null;
        while (intent == null && System.currentTimeMillis() < end) {
            idle();
            intent = nextStartedService(type);
            Thread.sleep(10);
        }
        assertNotNull(type.getSimpleName() + " was not started", intent);
        return intent;
    }

    static List<Wifi> storedWifi(int networkId) {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        return app.getApplicationComponent().getSpeedTestRepository().getWifi(networkId).toList().toBlocking().single();
    }

    static List<Wifi> awaitStoredWifi(int networkId) throws InterruptedException {
        long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
        List<Wifi> stored;
        do {
            stored = storedWifi(networkId);
            Thread.sleep(10);
        } while (stored.isEmpty() && System.currentTimeMillis() < end);
        assertFalse("no stats stored for " + networkId, stored.isEmpty());
        return stored;
    }
}
