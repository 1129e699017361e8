/*
 * Exercises SpeedTestIntentService one intent at a time. A static start helper queues an intent;
 * the test takes it off the started-service queue and either passes it to TestDevice.handle or
 * calls onHandleIntent on a service that Robolectric built. Runs transfer data with the local
 * server, whose download status a test may change. Progress is seen through the service's DOWN_
 * and UP_ broadcasts, which followBroadcasts records in the order they arrive. These broadcasts
 * and the stored results come later than the call that starts them, so the tests poll for them
 * before asserting.
 */
package com.talvovan.speedtest.services;

import android.app.AlarmManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.preference.PreferenceManager;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import server.SpeedTestHandler;

import static com.talvovan.speedtest.TestDevice.awaitStartedService;
import static com.talvovan.speedtest.TestDevice.awaitStoredWifi;
import static com.talvovan.speedtest.TestDevice.connectWifi;
import static com.talvovan.speedtest.TestDevice.disconnectWifi;
import static com.talvovan.speedtest.TestDevice.handle;
import static com.talvovan.speedtest.TestDevice.idle;
import static com.talvovan.speedtest.TestDevice.nextStartedService;
import static com.talvovan.speedtest.TestDevice.saveWifi;
import static com.talvovan.speedtest.TestDevice.storedWifi;
import static com.talvovan.speedtest.TestDevice.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * SpeedTestIntentService started by its intents, against the local server stand-in and the
 * in-memory Realm: a run's download-error path, the end off Wi-Fi, the alarm and the scheduled
 * test. A whole run, from the speed-test screen, is in NetworkCheckActivityTest.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedTestIntentServiceTest {

    private static final String ACTIONS = "com.talvovan.speedtest.services.action.";

    /**
     * The receiver from followBroadcasts fills this list and the polling waits read it, so it is
     * synchronized. JUnit creates a new instance for each test, so each test starts with an empty
     * list.
     */
    private final List<String> broadcasts = Collections.synchronizedList(new ArrayList<String>());

    @BeforeClass
    public static void startServer() throws Exception {
        server.LocalServer.start();
    }

    /**
     * Runs after every test, so a 500 set by one test cannot make the next test's downloads fail.
     */
    @After
    public void serveDownloads() {
        SpeedTestHandler.setDownloadStatus(200);
    }

    @Test
    public void downloadErrorGoesOnToUploadAndStoresNoDownloadSpeed() throws Exception {
        connectWifi(5202, "Office");
        followBroadcasts();
        // Status 500 makes the download fail while the upload can still succeed.
        SpeedTestHandler.setDownloadStatus(500);
        SpeedTestIntentService.startOnDemandCheck(RuntimeEnvironment.getApplication());
        handle(nextStartedService(SpeedTestIntentService.class));

        List<Wifi> stored = awaitStoredWifi(5202);
        WifiStats stats = stored.get(0).getStatsList().iterator().next();
        // A failed download is stored with speed 0, not left out, while the upload speed is the
        // measured one.
        assertEquals(0f, stats.getDownSpeed(), 0f);
        assertTrue(stats.getUpSpeed() > 0);
        awaitBroadcast("UP_END");
        // The exact list also proves that DOWN_END never came and that none of the other followed
        // actions fired.
        assertEquals(Arrays.asList("DOWN_START", "DOWN_ERROR", "UP_START", "UP_END"), endsOfRun());
    }

    @Test
    public void secondCheckWhileATestRunsStartsNoOther() throws Exception {
        connectWifi(5206, "Office");
        followBroadcasts();
        // Calling onHandleIntent directly keeps both calls on one service instance, and that
        // instance's first run is still going.
        SpeedTestIntentService service = Robolectric.buildService(SpeedTestIntentService.class).create().get();
        SpeedTestIntentService.startOnDemandCheck(RuntimeEnvironment.getApplication());
        Intent check = nextStartedService(SpeedTestIntentService.class);
        service.onHandleIntent(check);
        awaitBroadcast("DOWN_END");
        // The second call comes after DOWN_END and before UP_END. Had it started another run, the
        // list would hold a second DOWN_START.
        service.onHandleIntent(check);

        awaitBroadcast("UP_END");
        assertEquals(Arrays.asList("DOWN_START", "DOWN_END", "UP_START", "UP_END"), endsOfRun());
    }

    @Test
    public void resultsOffWifiAtTheEndAreNotStored() throws Exception {
        connectWifi(5203, "Office");
        disconnectWifi();
        SpeedTestIntentService service = Robolectric.buildService(SpeedTestIntentService.class).create().get();
        // Calls the end step directly with download and upload values, skipping the network run,
        // to test only what happens when Wi-Fi is gone.
        service.broadcastResults(8000000f, 4000000f);

        assertTrue(storedWifi(5203).isEmpty());
        assertNull(nextStartedService(SystemMonitorService.class));
    }

    @Test
    public void scheduleCheckSetsTheRepeatingAlarmAtTheIntervalSetting() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        setInterval("15");
        // false asks for no reset, yet an alarm is set here because none exists yet.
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
        // There is still one alarm after the reset, so a reset replaces the old alarm instead of
        // adding another.
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(TimeUnit.MINUTES.toMillis(30), alarms.peekNextScheduledAlarm().interval);

        // The alarm fires into AlarmReceiver, which asks for the scheduled test.
        alarms.peekNextScheduledAlarm().operation.send();
        // idle() lets the fired broadcast reach AlarmReceiver before the queue is read.
        idle();
        Intent run = nextStartedService(SpeedTestIntentService.class);
        assertNotNull(run);
        assertEquals(ACTIONS + "RUN_SCHEDULED_TEST", run.getAction());
    }

    @Test
    public void scheduledTestRunsOnlyOnAStoredWifi() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        connectWifi(5204, "Unknown");
        SpeedTestIntentService service = Robolectric.buildService(SpeedTestIntentService.class).create().get();
        SpeedTestIntentService.startRunScheduledTest(app);
        Intent run = nextStartedService(SpeedTestIntentService.class);
        // The first run is on Wi-Fi 5204, which is not saved.
        service.onHandleIntent(run);
        // The alarm is re-armed whatever the Wi-Fi.
        assertEquals(1, shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size());

        saveWifi(5205, "Known", 1L);
        connectWifi(5205, "Known");
        // The same RUN_SCHEDULED_TEST intent is handled again, now with a saved Wi-Fi connected.
        service.onHandleIntent(run);

        // The use case answers on a worker thread in order, so the one check started is the
        // known Wi-Fi's.
        Intent onDemand = awaitStartedService(SpeedTestIntentService.class);
        assertEquals(ACTIONS + "ON_DEMAND_CHECK", onDemand.getAction());
        idle();
        assertNull(nextStartedService(SpeedTestIntentService.class));
    }

    /**
     * Only broadcasts sent after registration are recorded, so tests call this before starting a
     * run.
     */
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

    /**
     * Polls until the action is recorded, then calls idle() so that work queued alongside that
     * broadcast runs before the caller asserts.
     */
    private void awaitBroadcast(String action) throws Exception {
        waitFor(() -> broadcasts.contains(action));
        idle();
    }

    /**
     * The value is a string of minutes, the form the settings screen writes for
     * pref_speed_test_interval.
     */
    private static void setInterval(String minutes) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_speed_test_interval", minutes).commit();
    }
}
