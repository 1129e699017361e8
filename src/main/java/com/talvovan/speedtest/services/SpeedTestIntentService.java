/*
 * Runs network speed tests in the background and keeps a repeating alarm aimed at AlarmReceiver.
 * onHandleIntent routes three queued actions. A schedule check arms the alarm if needed. A
 * scheduled run also checks the alarm and, on Wi-Fi, looks up the current network, whose
 * subscriber may queue an on-demand check. An on-demand check starts a test. A test downloads and
 * then uploads on randomly picked servers: DownloadSocketListener starts the upload, and
 * UploadSocketListener calls broadcastResults, which logs analytics and stores the rates. The
 * dependency fields are null until inject() runs in onCreate.
 */
package com.talvovan.speedtest.services;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.util.Log;

import com.talvovan.speedtest.MainApplication;
import com.talvovan.speedtest.domain.model.SpeedTestServer;
import com.talvovan.speedtest.domain.model.Wifi;
import com.talvovan.speedtest.domain.model.WifiStats;
import com.talvovan.speedtest.domain.repository.WifiRepository;
import com.talvovan.speedtest.domain.usecase.WifiByIndexUseCase;
import com.talvovan.speedtest.receivers.AlarmReceiver;
import com.talvovan.speedtest.settings.AppPreferences;
import com.talvovan.speedtest.support.NetworkChecker;
import com.talvovan.speedtest.support.SpeedFormatter;
import com.talvovan.speedtest.support.SpeedTestScheduler;
import com.talvovan.speedtest.systemMonitor.SystemMonitorService;
import com.lordavio.net.SchedulingTransformer;
import com.lordavio.tracker.Analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class SpeedTestIntentService extends IntentService {

    private static final String SERVICE_PACKAGE = "com.talvovan.speedtest.services.";

    /**
     * These three actions are inputs to onHandleIntent; the public actions below are outgoing
     * broadcasts.
     */
    private static final String ACTION_RUN_SCHEDULED_TEST = SERVICE_PACKAGE + "action.RUN_SCHEDULED_TEST";
    private static final String ACTION_SCHEDULE_CHECK = SERVICE_PACKAGE + "action.SCHEDULE_CHECK";
    private static final String ACTION_ON_DEMAND_CHECK = SERVICE_PACKAGE + "action.ON_DEMAND_CHECK";

    public static final String ACTION_DOWN_START = SERVICE_PACKAGE + "action.DOWN_START";
    public static final String ACTION_DOWN_END = SERVICE_PACKAGE + "action.DOWN_END";
    public static final String ACTION_DOWN_ERROR = SERVICE_PACKAGE + "action.DOWN_ERROR";
    public static final String ACTION_UP_START = SERVICE_PACKAGE + "action.UP_START";
    public static final String ACTION_DOWN_PROGRESS = SERVICE_PACKAGE + "action.DOWN_PROGRESS";
    public static final String ACTION_UP_PROGRESS = SERVICE_PACKAGE + "action.UP_PROGRESS";
    public static final String ACTION_UP_END = SERVICE_PACKAGE + "action.UP_END";

    /**
     * The *_PROGRESS extras carry rates and the *_FACTOR extras carry percent progress.
     */
    public static final String EXTRA_DOWNLOAD_PROGRESS = SERVICE_PACKAGE + "extras.DOWNLOAD_PROGRESS";
    public static final String EXTRA_DOWNLOAD_PROGRESS_FACTOR = SERVICE_PACKAGE + "extras.DOWNLOAD_PROGRESS_FACTOR";
    public static final String EXTRA_UPLOAD_PROGRESS = SERVICE_PACKAGE + "extras.UPLOAD_PROGRESS";
    public static final String EXTRA_UPLOAD_PROGRESS_FACTOR = SERVICE_PACKAGE + "extras.UPLOAD_PROGRESS_FACTOR";

    /**
     * Timeout given to every SpeedTestScheduler: 10 seconds, that is 10000 ms.
     */
    private static final long socketTimeout = TimeUnit.SECONDS.toMillis(10);
    /**
     * Static lists filled once by the static block and shared by every instance; pickRandomServer
     * needs them to be non-empty.
     */
    private static final List<SpeedTestServer> uploadServers = new ArrayList<>();
    private static final List<SpeedTestServer> downloadServers = new ArrayList<>();
    WifiRepository wifiRepository;
    NetworkChecker wifiConnection;
    WifiByIndexUseCase speedTestRepository;
    SchedulingTransformer useCaseExecutor;
    AppPreferences appSettings;
    SpeedTestScheduler downloadTask;
    SpeedTestScheduler uploadTask;
    private String uploadServerName;
    private String downloadServerName;

    /**
     * Latest download rate, written by DownloadSocketListener and read by UploadSocketListener for
     * broadcastResults; it stays 0 until a download reports.
     */
    float currentSpeed = 0;

    static {
        uploadServers.add(SpeedTestServer.builder().
                setName("1.testdebit.info").setPort(80).setUri("/").build());
        uploadServers.add(SpeedTestServer.builder().
                setName("requestb.in").setPort(80).setUri("/1iriztr1").build());

        downloadServers.add(SpeedTestServer.builder().
                setName("1.testdebit.info").setPort(80).setUri("/fichiers/10Mo.dat").build());
        downloadServers.add(SpeedTestServer.builder().
                setName("speedtest.reliableservers.com").setPort(80).setUri("/10MBtest.bin").build());
    }

    public SpeedTestIntentService() {
        super("SpeedTestIntentService");
    }

    /**
     * With resetAlarm true, the alarm is re-armed even if one exists, which restarts its interval
     * from now.
     */
    public static void startScheduleCheck(Context context, boolean resetAlarm) {
        Log.d("SpeedTestIntentService", "startActionScheduleChecker: ");
        Intent intent = new Intent(context, SpeedTestIntentService.class);
        intent.setAction(ACTION_SCHEDULE_CHECK);
        // The flag travels under the EXTRA_UPLOAD_PROGRESS key, and onHandleIntent reads it back
        // under that same key, so both sides must change together.
        intent.putExtra(SpeedTestIntentService.EXTRA_UPLOAD_PROGRESS, resetAlarm);
        context.startService(intent);
    }

    public static void startRunScheduledTest(Context context) {
        Log.d("SpeedTestIntentService", "startActionRunScheduledTest: ");
        Intent intent = new Intent(context, SpeedTestIntentService.class);
        intent.setAction(ACTION_RUN_SCHEDULED_TEST);
        context.startService(intent);
    }

    public static void startOnDemandCheck(Context context) {
        Intent intent = new Intent(context, SpeedTestIntentService.class);
        intent.setAction(ACTION_ON_DEMAND_CHECK);
        context.startService(intent);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Injection runs before any intent is handled, because IntentService only calls
        // onHandleIntent after onCreate returns.
        inject();
    }

    private void inject() {
        MainApplication app = ((MainApplication) getApplication());
        app.getApplicationComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        Log.d("SpeedTestIntentService", "onHandleIntent: intent");

        // Intents are handled one at a time on the IntentService worker thread, and an action not
        // listed here does nothing.
        if (intent != null) {
            final String action = intent.getAction();
            switch (action) {
                case ACTION_SCHEDULE_CHECK:
                    handleScheduleCheck(intent.getBooleanExtra(EXTRA_UPLOAD_PROGRESS, false));
                    break;
                case ACTION_RUN_SCHEDULED_TEST:
                    handleRunScheduledTest();
                    break;
                case ACTION_ON_DEMAND_CHECK:
                    handleOnDemandCheck();
                    break;
            }
        }
    }

    private void handleScheduleCheck(boolean resetAlarm) {
        Log.d("SpeedTestIntentService", "handleActionScheduleChecker: ");

        Log.d("SpeedTestIntentService", "handleActionScheduleChecker: existsAlarm: " + hasScheduledAlarm());

        // For example, an existing alarm with resetAlarm false is left untouched, while a missing
        // alarm is always created.
        if (!hasScheduledAlarm() || resetAlarm) {
            scheduleAlarm();
        }
    }

    private void handleRunScheduledTest() {
        // Each scheduled run rechecks the alarm first, so a lost alarm is recreated without
        // shifting an existing one.
        handleScheduleCheck(false);
        Log.d("SpeedTestIntentService", "handleActionRunScheduledTest: isConnectedViaWifi: " + wifiConnection.isWifiConnected());
        if (wifiConnection.isWifiConnected()) {
            executeSpeedTest();
        }
    }

    private void executeSpeedTest() {
        // The result goes to SpeedTestSubscriber, which queues ACTION_ON_DEMAND_CHECK only when a
        // Wifi was emitted, so the test itself runs in a later onHandleIntent pass.
        useCaseExecutor.subscribe(
                speedTestRepository.execute(wifiConnection.getWifiInfo().getNetworkId()),
                new SpeedTestSubscriber(this)
        );
    }

    private boolean hasScheduledAlarm() {
        Intent notifyIntent = new Intent(this, AlarmReceiver.class);
        // The target class and request code 1 must match scheduleAlarm; FLAG_NO_CREATE returns
        // null instead of creating, so a non-null result means that PendingIntent already exists.
        PendingIntent pending = PendingIntent.getBroadcast(
                this,
                1,
                notifyIntent,
                PendingIntent.FLAG_NO_CREATE
        );
        return pending != null;
    }

    private void handleOnDemandCheck() {
        Log.d("SpeedTestIntentService", "handleActionOnDemandChecker: ");
        startSpeedTest();
    }

    private void scheduleAlarm() {
        Log.d("SpeedTestIntentService", "prepareSchedule: ");
        Intent notifyIntent = new Intent(this, AlarmReceiver.class);
        // FLAG_UPDATE_CURRENT keeps one PendingIntent, so setRepeating replaces any earlier alarm
        // for it instead of adding a second.
        PendingIntent pending = PendingIntent.getBroadcast(this, 1, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            // The interval setting is converted by minutesToMillis; the first alarm fires one
            // interval after now and then repeats at that interval.
            long intervalMillis = SpeedFormatter.minutesToMillis(appSettings.getSpeedTestInterval());
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + intervalMillis, intervalMillis, pending);
        }
    }

    /**
     * Builds fresh upload and download tasks on randomly chosen servers and starts only the
     * download phase.
     */
    private void startSpeedTest() {
        // A test already measuring on this instance's tasks is left to run; no second one starts.
        if (downloadTask != null && hasMeasuredSpeed()) {
            return;
        }
        Analytics.track(
                this,
                "speed_test_service",
                "speed_test_start");

        // The two servers are drawn independently and may differ; their names are kept for the
        // analytics in broadcastResults.
        SpeedTestServer uploadServer = pickRandomServer(uploadServers);
        uploadServerName = uploadServer.getName();
        int uploadSize = appSettings.getSpeedTestSize();
        // The size setting is multiplied by 1,000,000, so a setting of 10 passes 10000000.
        uploadTask = new SpeedTestScheduler(createUploadListener(), uploadServer, 1, socketTimeout, uploadSize * 1000000);
        SpeedTestServer downloadServer = pickRandomServer(downloadServers);
        downloadServerName = downloadServer.getName();
        downloadTask = new SpeedTestScheduler(createDownloadListener(), downloadServer, 0, socketTimeout, 0);
        // Only the download starts here; the upload is started by DownloadSocketListener.
        if (!hasMeasuredSpeed()) {
            // The new tasks have not run yet, so this check normally passes and the download
            // starts.
            startDownload();
        }
    }

    /**
     * A new listener for each test, so its progressCount starts from zero every run.
     */
    private fr.bmartel.speedtest.ISpeedTestListener createDownloadListener() {
        return new DownloadSocketListener(this);
    }

    private fr.bmartel.speedtest.ISpeedTestListener createUploadListener() {
        return new UploadSocketListener(this);
    }

    /**
     * Called by UploadSocketListener when an upload ends or fails; it formats both rates for
     * analytics together with the server names, then hands the rates on for storage.
     */
    void broadcastResults(float downloadRate, float uploadRate) {
        final Map<String, Object> props = new android.support.v4.util.ArrayMap<>();
        props.put("speed_test_download_speed", SpeedFormatter.formatSpeed(this, downloadRate));
        props.put("speed_test_upload_speed", SpeedFormatter.formatSpeed(this, uploadRate));
        props.put("speed_test_download_server", downloadServerName);
        props.put("speed_test_upload_server", uploadServerName);
        Analytics.trackWithParams(this, "speed_test_service", "speed_test_end", props);

        saveWifiStats(downloadRate, uploadRate);
    }

    private void saveWifiStats(float downloadRate, float uploadRate) {
        // Rates are stored only while Wi-Fi is connected; otherwise they reach analytics but are
        // not saved.
        WifiInfo wifiInfo = wifiConnection.getWifiInfo();
        if (wifiConnection.isWifiConnected()) {
            String ssid = wifiInfo.getSSID();
            WifiStats wifiStats = WifiStats.builder()
                    .setWifiId(wifiInfo.getNetworkId())
                    .setDownSpeed(downloadRate)
                    .setUpSpeed(uploadRate)
                    .setTimestamp(System.currentTimeMillis())
                    .build();
            List<WifiStats> wifiStatsList = new ArrayList<>(1);
            wifiStatsList.add(wifiStats);
            // Each saved Wifi carries exactly one new stats entry; getSSID returns quoted names
            // for UTF-8 SSIDs, so quotes are stripped, for example "Home" becomes Home.
            Wifi wifi = Wifi.builder()
                    .setId(wifiInfo.getNetworkId())
                    .setLastConnection(System.currentTimeMillis())
                    .setName(ssid.replace("\"", ""))
                    .setStatsList(wifiStatsList)
                    .build();
            wifiRepository.saveWifi(wifi);
            // The monitor is asked to show only after a result has been saved.
            SystemMonitorService.requestShow(this);
        }
    }

    private void startDownload() {
        // This broadcast is sent before startTest, ahead of any progress callback from that test.
        broadcastAction(ACTION_DOWN_START);
        downloadTask.startTest();
    }

    /**
     * Package-visible for DownloadSocketListener, which calls it after the download ends or fails.
     */
    final void startUpload() {
        broadcastAction(ACTION_UP_START);
        uploadTask.startTest();
    }

    /**
     * True once either live report shows nonzero progress; both downloadTask and uploadTask must
     * already be set, because both are dereferenced.
     */
    private boolean hasMeasuredSpeed() {
        return downloadTask.getSpeedTestSocket().getLiveDownloadReport().getProgressPercent() != 0
                || uploadTask.getSpeedTestSocket().getLiveUploadReport().getProgressPercent() != 0;
    }

    void broadcastAction(String action) {
        Intent broadcast = new Intent();
        broadcast.setAction(action);
        sendBroadcast(broadcast);
    }

    private SpeedTestServer pickRandomServer(List<SpeedTestServer> servers) {
        Random r = new Random();
        // nextInt(size) yields 0 to size-1, so with two servers each has an equal chance; an empty
        // list would make nextInt throw.
        int serverIdx = r.nextInt(servers.size());
        return servers.get(serverIdx);
    }


}
