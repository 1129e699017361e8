/*
 * Checks the catalog entry in the main screen's toolbar and the events tracked around it. setUp
 * marks help as seen, so that the main screen's own first-start navigation stays out of the
 * started-intent queue. It also registers a recorder for the cross-promotion key, whose tracked
 * list collects events as "key/event{params}" strings. tearDown removes the recorder, so events
 * from one test do not reach later ones.
 */
package com.talvovan.speedtest.presentation.main;

import android.app.Application;
import android.content.Intent;
import android.view.MenuItem;

import com.lordavio.maxwell.framework.catalog.domain.model.CatalogApp;
import com.lordavio.maxwell.framework.catalog.presentation.CatalogActivity;
import com.lordavio.tracker.EventKey;
import com.talvovan.speedtest.R;
import com.talvovan.speedtest.TestDevice;
import com.talvovan.speedtest.settings.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import static com.talvovan.speedtest.TestDevice.idle;
import static com.talvovan.speedtest.TestDevice.markHelpSeen;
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

    /**
     * Registered in setUp and dropped in tearDown; a recorder left registered would keep
     * collecting events after this class's tests.
     */
    private TestDevice.RecordingTransport recorder;

    /**
     * Alias of the recorder's list, so clearing it here also clears what the recorder holds.
     */
    private List<String> tracked;

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        markHelpSeen();
        // Only events under this one key are recorded, which is why the expected strings below
        // contain nothing else.
        recorder = TestDevice.recordEvents(Collections.singletonList(new EventKey("cross_promotion")));
        tracked = recorder.tracked;
    }

    @After
    public void tearDown() {
        TestDevice.dropTransport(recorder);
    }

    @Test
    public void firstCatalogVisitClearsMenuBadge() {
        MainActivity activity = startMain();
        // Item 0 is taken by position, and the next line asserts that it is the catalog entry
        // before its icon is inspected.
        MenuItem catalog = activity.toolbar.getMenu().getItem(0);
        assertEquals(R.id.action_catalog, catalog.getItemId());
        // getCreatedFromResId identifies which drawable the icon was loaded from: the red-badge
        // variant before the first visit.
        assertEquals(R.drawable.ic_maxwell_red_badge, shadowOf(catalog.getIcon()).getCreatedFromResId());

        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_catalog));

        assertEquals(R.drawable.ic_maxwell, shadowOf(catalog.getIcon()).getCreatedFromResId());
        // The first-visit flag is persisted in AppPreferences, so it outlives this activity; that
        // is what the later main screen below relies on.
        assertTrue(new AppPreferences(app).isFirstCatalogPageActivated());
        assertEquals(CatalogActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Exactly one event is recorded for opening the catalog: the view-show event.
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
        // Built from the intent the main screen started, so the catalog gets the same extras as in
        // real use.
        CatalogActivity catalog = Robolectric.buildActivity(CatalogActivity.class, started).setup().get();
        // Drops the earlier view-show event, so only what the catalog does next is compared.
        tracked.clear();

        // The appId parameter recorded in the event is taken from the first argument, the package
        // name.
        catalog.onAppClick(new CatalogApp("com.example.notes", "Example Notes", 4.6f,
                "https://www.example.com/catalog/icons/notes.png", "market://details?id=com.example.notes"));
        catalog.onBackPressed();
        idle();

        assertEquals("[cross_promotion/maxwell_app_open{appId=com.example.notes}, cross_promotion/maxwell_view_back]",
                tracked.toString());
        // The main screen stays alive underneath, which is the situation in which the catalog's
        // events are expected to be tracked.
        assertFalse(activity.isFinishing());
    }

    private MainActivity startMain() {
        // idle lets work that setup posts to the looper, such as menu and icon setup, finish
        // before the toolbar is read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }
}
