/*
 * Gives the Robolectric tests one place to set device state and to wait for work that finishes
 * later. The Wi-Fi helpers rewrite the shadowed ConnectivityManager and WifiManager. await polls a
 * probe and runs the main looper before each poll, so posted main-thread work lands between polls;
 * waitFor and the awaitStarted methods are built on it. The started-intent helpers drain
 * Robolectric's queues, so each intent is seen at most once. The store helpers reach the app's
 * component through MainApplication and its Realm configuration. The analytics helpers add and
 * remove a recording transport in the static Analytics registry.
 */
package com.talvovan.speedtest;

import android.app.Application;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.lordavio.board.persistance.notified.realm.NotifiedPostRealm;
import com.lordavio.board.persistance.post.source.realm.model.RealmPost;
import com.lordavio.tracker.Analytics;
import com.lordavio.tracker.EventKey;
import com.lordavio.tracker.Tracker;
import com.lordavio.tracker.TrackerConfig;
import com.lordavio.tracker.transport.Transport;
import com.talvovan.speedtest.di.component.AppComponent;
import com.talvovan.speedtest.domain.model.Wifi;
import com.talvovan.speedtest.domain.model.WifiStats;
import com.talvovan.speedtest.repository.realm.RealmWifi;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

import butterknife.internal.DebouncingOnClickListener;
import io.realm.Realm;
import server.CollectHandler;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests do to the device and wait for, shared by them all: the Wi-Fi state, the main
 * looper, the services and activities the app starts, the broadcasts it sends, the analytics that
 * reach a transport or the collector stand-in, and the in-memory Realm store.
 */
public final class TestDevice {

    /** How long a wait for work on a worker thread or the local server may take before it fails. */
    public static final long TIMEOUT_MILLIS = 20000;

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private TestDevice() {
    }

    /** Connects the device to the Wi-Fi of that network id and, unless null, that SSID. */
    public static void connectWifi(int networkId, String ssid) {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports the TYPE_WIFI network as available and CONNECTED with subtype 0, so app code
        // that asks ConnectivityManager for the Wi-Fi NetworkInfo finds it up.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        // A null SSID leaves the shadow's own SSID in place, for tests that only care about the
        // network id.
        if (ssid != null) {
            shadowOf(info).setSSID(ssid);
        }
        // Tests pair this id with the one given to saveWifi; for example, DetailsActivityTest
        // connects 5 to show its stored Wi-Fi 5 as active.
        shadowOf(info).setNetworkId(networkId);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    /** Drops the Wi-Fi network; the last connection info stays, as the app may still read it. */
    public static void disconnectWifi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the network marked available but moves both the detailed state and the state to
        // DISCONNECTED.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
    }

    /** Runs what is posted to the main looper. */
    public static void idle() {
        // Runs only the tasks already due and does not move the looper clock forward, unlike the
        // private idle in BoardFragmentTest, which advances it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, while worker threads do their part. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // A Callable<Boolean> passes await's check only on TRUE, so this waits for the condition
        // to become true.
        await("timed out", condition);
    }

    /**
     * Runs the main looper until the probe answers neither null nor false, and returns that
     * answer; fails with that message after {@link #TIMEOUT_MILLIS}.
     */
    public static <T> T await(String failure, Callable<T> probe) throws Exception {
        // The deadline is fixed once. Any time the probe itself spends counts toward the 20000 ms.
        long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
        while (true) {
            // Runs main-looper work before each probe, so results posted by worker threads are in
            // place when the probe reads them.
            idle();
            T answer = probe.call();
            // A Boolean probe must answer true; any other probe succeeds with any non-null object.
            // An exception from the probe is passed on unchanged.
            if (answer != null && !Boolean.FALSE.equals(answer)) {
                return answer;
            }
            // The deadline is checked after the probe, so the probe always runs at least once, and
            // a last call past the deadline can still succeed.
            if (System.currentTimeMillis() >= end) {
                throw new AssertionError(failure);
            }
            // The 10 ms pause leaves time for worker threads, so a full timeout is roughly 2000
            // rounds.
            Thread.sleep(10);
        }
    }

    /** The next service of that type started, passing over the others; null when there is none. */
    public static Intent nextStartedService(Class<?> type) {
        // getNextStartedService removes each intent it returns, so started services of other types
        // are thrown away, and a later call will not see them.
        return next(shadowOf(RuntimeEnvironment.getApplication())::getNextStartedService, type);
    }

    /** The next activity of that type started, passing over the others; null when there is none. */
    public static Intent nextStartedActivity(Class<?> type) {
        return next(shadowOf(RuntimeEnvironment.getApplication())::getNextStartedActivity, type);
    }

    /**
     * Drains the supplier until it gives null. Implicit intents without a component are skipped.
     * The match compares exact class names, so a subclass of type does not match.
     */
    private static Intent next(Supplier<Intent> started, Class<?> type) {
        Intent intent;
        while ((intent = started.get()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        return null;
    }

    /**
     * Each poll drains the queue, so non-matching services started while waiting are dropped as
     * well. The failure names the expected class.
     */
    public static Intent awaitStartedService(Class<?> type) throws Exception {
        return await(type.getSimpleName() + " was not started", () -> nextStartedService(type));
    }

    public static Intent awaitStartedActivity(Class<?> type) throws Exception {
        return await(type.getSimpleName() + " was not started", () -> nextStartedActivity(type));
    }

    /**
     * Runs the intent through onHandleIntent of the IntentService it names, built as the system
     * builds it, on this thread.
     */
    public static void handle(Intent intent) {
        // Gives a readable failure when an awaited or next-started lookup returned null.
        assertNotNull("no intent to handle", intent);
        // The intent must name a component. asSubclass throws ClassCastException if that class is
        // not an IntentService.
        Class<? extends IntentService> type = ReflectionHelpers.loadClass(TestDevice.class.getClassLoader(),
                intent.getComponent().getClassName()).asSubclass(IntentService.class);
        // create() runs onCreate with the intent attached, but onStartCommand is never called, so
        // the service's worker thread is not used. The call after this one drives it directly.
        IntentService service = Robolectric.buildService(type, intent).create().get();
        // onHandleIntent is protected, so it is called by reflection. Any exception it throws ends
        // the test.
        ReflectionHelpers.callInstanceMethod(IntentService.class, service, "onHandleIntent",
                ReflectionHelpers.ClassParameter.from(Intent.class, intent));
    }

    /** The broadcasts sent so far with that action, oldest first. */
    public static List<Intent> broadcasts(String action) {
        // The shadow keeps every broadcast the application sent during the current test. Intents
        // without an action never match, because action.equals(null) is false. The action itself
        // must be non-null.
        List<Intent> sent = new ArrayList<>();
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                sent.add(intent);
            }
        }
        return sent;
    }

    /**
     * Waits for the analytics hit of that category and label, whose event label contains labelPart
     * unless it is null, to reach the collector stand-in.
     */
    public static Map<String, String> awaitHit(String category, String label, String labelPart)
            throws Exception {
        // Each poll rescans every hit received so far and returns the first match, so hits left
        // from earlier steps can match unless the test clears CollectHandler.hits() first.
        // String.valueOf keeps a missing "el" entry from throwing.
        return await("no hit " + category + "/" + label, () -> {
            for (Map<String, String> hit : CollectHandler.hits()) {
                if (category.equals(hit.get("ec")) && label.equals(hit.get("ea"))
                        && (labelPart == null || String.valueOf(hit.get("el")).contains(labelPart))) {
                    return hit;
                }
            }
            return null;
        });
    }

    /**
     * Registers, as MainApplication registers its tracker, a transport that records the events of
     * those keys that reach it.
     */
    public static RecordingTransport recordEvents(List<EventKey> keys) {
        // Only events whose keys are in the list reach the recorder. The returned object's tracked
        // list is what the test reads afterwards.
        RecordingTransport recorder = new RecordingTransport();
        Analytics.init(new TrackerConfig.ConfigBuilder()
                .addTracker(new Tracker.TrackerBuilder()
                        .setTransport(recorder)
                        .addEventKeys(keys)
                        .build())
                .build());
        return recorder;
    }

    /** Drops the transport again: Analytics keeps its registrations for the whole run. */
    public static void dropTransport(Transport transport) {
        // Pair each recordEvents with this call, or the transport keeps receiving events in later
        // tests.
        AnalyticsRegistrations.remove(transport);
    }

    /**
     * ButterKnife's debounced click listeners share one static flag that a posted task sets again;
     * an earlier test's task may not have run, so it is set before a click.
     */
    public static void enableClicks() {
        // Sets the static field named "enabled" by reflection, so the next performClick is not
        // swallowed.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Past the first use, so help does not open on top of the main screen. */
    public static void markHelpSeen() {
        // commit() writes synchronously, so a main screen created right after this already reads
        // first_time_use as false.
        RuntimeEnvironment.getApplication().getSharedPreferences("general_preferences", Context.MODE_PRIVATE)
                .edit().putBoolean("first_time_use", false).commit();
    }

    /**
     * The cast works only when the test application is MainApplication.
     */
    public static AppComponent component() {
        return ((MainApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
    }

    /** The app's Realm; the in-memory store lives as long as the JVM. */
    public static Realm realm() {
        // Each call opens a new Realm instance from the app's configuration. clearBoard and
        // cachePost close the instance they get.
        return Realm.getInstance(component().getRealm());
    }

    public static void clearWifis() {
        realm().where(RealmWifi.class).findAll().deleteAllFromRealm();
    }

    /** Stores the Wi-Fi through the app's repository, with those stats, oldest first. */
    public static Wifi saveWifi(int id, String name, long lastConnection, WifiStats... stats) {
        // Copies the varargs into a mutable ArrayList instead of handing the builder the
        // fixed-size Arrays.asList view.
        Wifi wifi = Wifi.builder().setId(id).setName(name).setLastConnection(lastConnection)
                .setStatsList(new ArrayList<>(Arrays.asList(stats))).build();
        // Saves through the app's repository, so the stored rows use the same mapping the app
        // uses. The returned Wifi is the built object, not one read back from the store.
        component().getSpeedTestRepository().saveWifi(wifi);
        return wifi;
    }

    public static WifiStats stats(int wifiId, long timestamp, float downSpeed, float upSpeed) {
        return WifiStats.builder().setWifiId(wifiId).setTimestamp(timestamp)
                .setDownSpeed(downSpeed).setUpSpeed(upSpeed).build();
    }

    public static List<Wifi> storedWifi(int networkId) {
        // toList().toBlocking().single() blocks until getWifi's stream completes and returns all
        // it emitted as one list. That list is empty when nothing is stored under the id.
        return component().getSpeedTestRepository().getWifi(networkId).toList().toBlocking().single();
    }

    public static List<Wifi> awaitStoredWifi(int networkId) throws Exception {
        return await("no stats stored for " + networkId, () -> {
            List<Wifi> stored = storedWifi(networkId);
            // Maps an empty list to null, so await keeps polling until something is stored.
            return stored.isEmpty() ? null : stored;
        });
    }

    /** Empties the board and the post cache, and restarts the cache's age. */
    public static void clearBoard() {
        Realm realm = realm();
        // Deletes the notified posts and the cached posts in one transaction, then closes the
        // instance it opened.
        realm.beginTransaction();
        realm.where(NotifiedPostRealm.class).findAll().deleteAllFromRealm();
        realm.where(RealmPost.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
        // Clearing realm_evict removes the "timestamp" entry, which DeepLinkActivityTest writes to
        // set the cache's age.
        RuntimeEnvironment.getApplication().getSharedPreferences("realm_evict", Context.MODE_PRIVATE)
                .edit().clear().commit();
    }

    /** A transport that keeps each event that reaches it as category/label, with its value or parameters. */
    public static class RecordingTransport extends Transport {

        /**
         * Entries are kept in arrival order. For example, category "speed", label "run" with value
         * 5 becomes "speed/run=5", and parameters are appended in Map.toString form.
         */
        public final List<String> tracked = new ArrayList<>();

        /**
         * Lifecycle calls are no-ops; only tracked events are recorded.
         */
        @Override
        public void start(Context context) {
        }

        @Override
        public void track(Context context, String category, String label) {
            tracked.add(category + "/" + label);
        }

        @Override
        public void trackWithValue(Context context, String category, String label, long value) {
            tracked.add(category + "/" + label + "=" + value);
        }

        @Override
        public void trackWithParams(Context context, String category, String label,
                                    Map<String, Object> parameters) {
            tracked.add(category + "/" + label + parameters);
        }

        @Override
        public void stop(Context context) {
        }

        @Override
        public void startSession(Context context) {
        }
    }

    /**
     * Subclasses Analytics so it can reach the registry fields transports and transportsByKey.
     */
    private static class AnalyticsRegistrations extends Analytics {

        static void remove(Transport transport) {
            // Removes the transport from the global list and from every per-key list. A transport
            // that is not registered leaves both unchanged.
            transports.remove(transport);
            for (List<Transport> registered : transportsByKey.values()) {
                registered.remove(transport);
            }
        }
    }
}
