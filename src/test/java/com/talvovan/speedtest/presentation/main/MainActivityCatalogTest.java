package com.talvovan.speedtest.presentation.main;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;

import com.lordavio.maxwell.framework.catalog.domain.model.CatalogApp;
import com.lordavio.maxwell.framework.catalog.presentation.CatalogActivity;
import com.lordavio.tracker.Analytics;
import com.lordavio.tracker.EventKey;
import com.lordavio.tracker.Tracker;
import com.lordavio.tracker.TrackerConfig;
import com.lordavio.tracker.transport.Transport;
import com.talvovan.speedtest.R;
import com.talvovan.speedtest.settings.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen's way into the catalog: the menu item with its badge until the first visit, and
 * the tracking of what is done in the catalog while the main screen lives.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityCatalogTest {

    private final List<String> tracked = new ArrayList<>();

    private final Transport recorder = new RecordingTransport();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Past the first use, so help does not open on top.
        app.getSharedPreferences("general_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("first_time_use", false).commit();
        Analytics.init(new TrackerConfig.ConfigBuilder()
                .addTracker(new Tracker.TrackerBuilder()
                        .setTransport(recorder)
                        .addEventKeys(Collections.singletonList(new EventKey("cross_promotion")))
                        .build())
                .build());
    }

    @After
    public void tearDown() {
        AnalyticsRegistrations.remove(recorder);
    }

    @Test
    public void firstCatalogVisitClearsMenuBadge() {
        MainActivity activity = startMain();
        MenuItem catalog = activity.toolbar.getMenu().getItem(0);
        assertEquals(R.id.action_catalog, catalog.getItemId());
        assertEquals(R.drawable.ic_maxwell_red_badge, shadowOf(catalog.getIcon()).getCreatedFromResId());

        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_catalog));

        assertEquals(R.drawable.ic_maxwell, shadowOf(catalog.getIcon()).getCreatedFromResId());
        assertTrue(new AppPreferences(app).isFirstCatalogPageActivated());
        assertEquals(CatalogActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("[cross_promotion/maxwell_view_show]", tracked.toString());
        // A later main screen shows no badge.
        MenuItem later = startMain().toolbar.getMenu().getItem(0);
        assertEquals(R.drawable.ic_maxwell, shadowOf(later.getIcon()).getCreatedFromResId());
    }

    @Test
    public void appOpenedAndBackInCatalogAreTracked() {
        MainActivity activity = startMain();
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_catalog));
        Intent started = shadowOf(activity).getNextStartedActivity();
        CatalogActivity catalog = Robolectric.buildActivity(CatalogActivity.class, started).setup().get();
        tracked.clear();

        catalog.onAppClick(new CatalogApp("com.example.notes", "Example Notes", 4.6f,
                "https://www.example.com/catalog/icons/notes.png", "market://details?id=com.example.notes"));
        catalog.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[cross_promotion/maxwell_app_open{appId=com.example.notes}, cross_promotion/maxwell_view_back]",
                tracked.toString());
        assertFalse(activity.isFinishing());
    }

    private MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Drops the test's transport again: Analytics keeps its registrations for the whole run. */
    private static class AnalyticsRegistrations extends Analytics {

        static void remove(Transport transport) {
            transports.remove(transport);
            for (List<Transport> registered : transportsByKey.values()) {
                registered.remove(transport);
            }
        }
    }

    private class RecordingTransport extends Transport {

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
}
