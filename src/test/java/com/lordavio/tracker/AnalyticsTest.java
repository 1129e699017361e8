/*
 * Starts LocalServer and empties its recorded hits before each test, because both live across
 * tests. One test taps exit on HelpActivity and waits through awaitHit for a hit with the expected
 * category, action and label. The other registers a recording transport keyed by
 * TrackerEvents.getTrackerEvents() and calls Analytics directly. tearDown removes that transport
 * so it cannot record events from later tests.
 */
package com.lordavio.tracker;

import android.content.Context;

import com.talvovan.speedtest.R;
import com.talvovan.speedtest.TestDevice;
import com.talvovan.speedtest.analytics.TrackerEvents;
import com.talvovan.speedtest.presentation.help.HelpActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.CollectHandler;
import server.LocalServer;

import static com.talvovan.speedtest.TestDevice.awaitHit;
import static org.junit.Assert.assertEquals;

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

        // The null third argument expects a hit that carries no label.
        awaitHit("help_activity", "click_exit", null);
    }

    @Test
    public void eventOfUnregisteredCategoryReachesNoTransport() {
        // Registered as MainApplication registers its tracker: by the app's event keys.
        recorder = TestDevice.recordEvents(TrackerEvents.getTrackerEvents());
        Context context = RuntimeEnvironment.getApplication();

        // unknown_screen is not among the event keys, so both the plain event and the valued event
        // are dropped. settings is among them, so it passes whatever its action is, a null action
        // included.
        Analytics.track(context, "unknown_screen", "click_exit");
        Analytics.trackWithValue(context, "unknown_screen", "reading_time", 3);
        Analytics.track(context, "settings", "change");
        Analytics.track(context, "settings", null);

        // The recorder keeps events in call order and prints a null action as "null".
        assertEquals("[settings/change, settings/null]", recorder.tracked.toString());
    }
}
