package com.lordavio.tracker;

import android.content.Context;
import android.content.Intent;

import com.talvovan.speedtest.R;
import com.talvovan.speedtest.TestDevice;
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

import java.util.Map;

import server.CollectHandler;
import server.LocalServer;

import static com.talvovan.speedtest.TestDevice.awaitHit;
import static com.talvovan.speedtest.TestDevice.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Events tracked by the app, through the transport MainApplication registers, to the collector
 * stand-in; and the event keys that decide which events reach a transport at all.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    private TestDevice.RecordingTransport recorder;

    @Before
    public void setUp() throws Exception {
        LocalServer.start();
        CollectHandler.hits().clear();
    }

    @After
    public void tearDown() {
        if (recorder != null) {
            TestDevice.dropTransport(recorder);
        }
    }

    @Test
    public void eventTrackedByScreenReachesCollectorWithCategoryAndLabel() throws Exception {
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();

        // Help tracks with getParent(), which is null for this top-level screen.
        activity.findViewById(R.id.help_exit).performClick();

        Map<String, String> hit = awaitHit("help_activity", "click_exit", null);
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
        idle();

        awaitHit("cross_promotion", "maxwell_app_open", "appId=com.example.other");
    }

    @Test
    public void eventOfUnregisteredCategoryReachesNoTransport() {
        // Registered as MainApplication registers its tracker: by the app's event keys.
        recorder = TestDevice.recordEvents(TrackerEvents.getTrackerEvents());
        Context context = RuntimeEnvironment.getApplication();

        Analytics.track(context, "unknown_screen", "click_exit");
        Analytics.trackWithValue(context, "unknown_screen", "reading_time", 3);
        Analytics.track(context, "settings", "change");

        assertEquals("[settings/change]", recorder.tracked.toString());
    }
}
