package com.lordavio.tracker;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.lordavio.tracker.transport.Transport;
import com.talvovan.speedtest.R;
import com.talvovan.speedtest.analytics.TrackerEvents;
import com.talvovan.speedtest.presentation.help.HelpActivity;
import com.talvovan.speedtest.presentation.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.CollectHandler;
import server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Events tracked by the app, through the transport MainApplication registers, to the collector
 * stand-in; and the event keys that decide which events reach a transport at all.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    private static final long WAIT_MILLIS = 10000;

    private final List<String> recorded = new ArrayList<>();

    private Transport recorder;

    @Before
    public void setUp() throws Exception {
        LocalServer.start();
        CollectHandler.hits().clear();
    }

    @After
    public void tearDown() {
        // Analytics keeps its registrations for the whole run; drop the test's own transport.
        if (recorder != null) {
            Analytics.transports.remove(recorder);
            for (List<Transport> transports : Analytics.transportsByKey.values()) {
                transports.remove(recorder);
            }
        }
    }

    @Test
    public void eventTrackedByScreenReachesCollectorWithCategoryAndLabel() throws Exception {
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();

        // Help tracks with getParent(), which is null for this top-level screen.
        activity.findViewById(R.id.help_exit).performClick();

        Map<String, String> hit = awaitHit("help_activity", "click_exit");
        assertEquals("1", hit.get("v"));
        assertEquals("event", hit.get("t"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.analytics_tracking_id),
                hit.get("tid"));
        assertNotNull(hit.get("cid"));
        assertNotNull(hit.get("z"));
    }

    @Test
    public void catalogOpenAppTrackedWithParametersReachesCollector() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();

        // MainActivity's catalog listener tracks with four arguments: the app id as a parameter.
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("com.lordavio.maxwell.framework.catalog.ACTION_CATALOG_OPEN_APP")
                        .putExtra("com.lordavio.maxwell.framework.catalog.EXTRA_CATALOG_APP_PACKAGE_NAME",
                                "com.example.other"));
        shadowOf(Looper.getMainLooper()).idle();

        Map<String, String> hit = awaitHit("cross_promotion", "maxwell_app_open");
        assertTrue(hit.get("el"), hit.get("el").contains("appId=com.example.other"));
    }

    @Test
    public void eventOfUnregisteredCategoryReachesNoTransport() {
        recorder = new RecordingTransport();
        // Registered as MainApplication registers its tracker: by the app's event keys.
        Analytics.init(new TrackerConfig.ConfigBuilder()
                .addTracker(new Tracker.TrackerBuilder()
                        .setTransport(recorder)
                        .addEventKeys(TrackerEvents.getTrackerEvents())
                        .build())
                .build());
        Context context = RuntimeEnvironment.getApplication();

        Analytics.track(context, "unknown_screen", "click_exit");
        Analytics.trackWithValue(context, "unknown_screen", "reading_time", 3);
        Analytics.track(context, "settings", "change");

        assertEquals("[settings/change]", recorded.toString());
    }

    private static Map<String, String> awaitHit(String category, String label) throws InterruptedException {
        long end = System.currentTimeMillis() + WAIT_MILLIS;
        while (System.currentTimeMillis() < end) {
            for (Map<String, String> hit : CollectHandler.hits()) {
                if (category.equals(hit.get("ec")) && label.equals(hit.get("ea"))) {
                    return hit;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no hit " + category + "/" + label + " in " + CollectHandler.hits());
    }

    private class RecordingTransport extends Transport {

        @Override
        public void start(Context context) {
        }

        @Override
        public void track(Context context, String category, String label) {
            recorded.add(category + "/" + label);
        }

        @Override
        public void trackWithValue(Context context, String category, String label, long value) {
            recorded.add(category + "/" + label + "=" + value);
        }

        @Override
        public void trackWithParams(Context context, String category, String label,
                                    Map<String, Object> parameters) {
            recorded.add(category + "/" + label + parameters);
        }

        @Override
        public void stop(Context context) {
        }

        @Override
        public void startSession(Context context) {
        }
    }
}
