/*
 * Starts CatalogActivity from its createIntent and waits until the progress bar hides. It then
 * lays the window out at a fixed 1080 by 4000 so that RecyclerView binds its rows and grid items,
 * which the view lookups depend on. The outer list has three rows: header image, featured app and
 * grid. Each tap is followed through the activity it starts, the WebView it swaps in, and the
 * broadcasts that TestDevice.broadcasts collects. Package-manager shadows decide which path a tap
 * takes: an installed app is launched, a store link falls back to the web page, and an uninstalled
 * app with a web link shows in a WebView.
 */
package com.lordavio.maxwell.framework.catalog.presentation;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lordavio.maxwell.framework.catalog.R;
import com.lordavio.maxwell.framework.catalog.data.cache2.RealmCatalogCache;
import com.lordavio.maxwell.framework.catalog.data.entity.mapper.AppEntityFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

import static com.talvovan.speedtest.TestDevice.broadcasts;
import static com.talvovan.speedtest.TestDevice.idle;
import static com.talvovan.speedtest.TestDevice.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The catalog screen as the main menu opens it: the apps of the bundled catalog, loaded through the
 * cache; what a tap on an app opens; and the broadcasts that tell the main screen about it, the back
 * key's included (the toolbar's up arrow goes through it).
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogActivityTest {

    /**
     * These action and extra strings must match the ones CatalogActivity sends exactly, because
     * broadcasts() selects intents by action.
     */
    private static final String OPEN_APP = "com.lordavio.maxwell.framework.catalog.ACTION_CATALOG_OPEN_APP";
    private static final String BACK_PRESSED = "com.lordavio.maxwell.framework.catalog.ACTION_CATALOG_BACK_PRESSED";
    private static final String EXTRA_PACKAGE = "com.lordavio.maxwell.framework.catalog.EXTRA_CATALOG_APP_PACKAGE_NAME";

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The in-memory Realm lives as long as the JVM: start each test from an empty catalog cache.
        new RealmCatalogCache(app, new AppEntityFactory()).clear();
    }

    @Test
    public void showsHeaderFeaturedAppAndGridOfBundledCatalog() throws Exception {
        CatalogActivity activity = startCatalog();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.container);

        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
        // The three items are the header image, the featured app and the grid of all apps.
        assertEquals(3, list.getAdapter().getItemCount());
        assertNotNull(list.findViewById(R.id.topImage));
        View featured = list.findViewById(R.id.llFeaturedApp);
        assertEquals("Example Notes", ((TextView) featured.findViewById(R.id.app_title)).getText().toString());
        assertEquals("4.6 ★", ((TextView) featured.findViewById(R.id.app_rating)).getText().toString());
        RecyclerView grid = (RecyclerView) list.findViewById(R.id.rvAllApps);
        // The grid holds the four bundled apps, with no featured app repeated among them.
        assertEquals(4, grid.getAdapter().getItemCount());
        // Comparing the joined list checks the titles and their order in one assertion; positions
        // 0 to 3 used by later tests follow this order.
        assertEquals("[Example Weather, Example Flashlight, Example Recipes, Example Translator]",
                gridTitles(grid).toString());
    }

    @Test
    public void playStoreLinkOpensStoreAppAndBroadcastsOpenApp() throws Exception {
        CatalogActivity activity = startCatalog();

        ((RecyclerView) activity.findViewById(R.id.container)).findViewById(R.id.llFeaturedApp).performClick();

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.notes", store.getDataString());
        assertOpenAppBroadcast("com.example.notes");
    }

    @Test
    public void playStoreLinkWithoutStoreAppOpensStoreWebPage() throws Exception {
        CatalogActivity activity = startCatalog();
        // Only a browser is there: the market link finds no activity, the web link does.
        shadowOf(app).checkActivities(true);
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        ShadowPackageManager packageManager = shadowOf(app.getPackageManager());
        packageManager.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        packageManager.addIntentFilterForActivity(browser, web);

        // Position 0 is Example Weather, per the grid order checked above.
        clickGridApp(activity, 0);

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.weather", store.getDataString());
    }

    @Test
    public void installedAppIsLaunched() throws Exception {
        // The package and its launcher activity are registered before the screen starts, so they
        // exist when the tap looks for an activity for the package.
        ComponentName launcher = installApp("com.example.recipes");
        CatalogActivity activity = startCatalog();

        // Position 2 is Example Recipes.
        clickGridApp(activity, 2);

        Intent started = shadowOf(activity).getNextStartedActivity();
        // The started component is the one registered with the MAIN and LAUNCHER filter, which
        // shows the launcher path was taken rather than a store link.
        assertEquals(launcher, started.getComponent());
        assertOpenAppBroadcast("com.example.recipes");
    }

    @Test
    public void webLinkOfAppNotInstalledIsShownInWebView() throws Exception {
        CatalogActivity activity = startCatalog();

        // Position 3 is Example Translator, which is not installed and has a web product link.
        clickGridApp(activity, 3);

        // The WebView takes the place of the activity's content view instead of being opened in a
        // new activity.
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(content instanceof WebView);
        assertEquals("https://www.example.com/apps/translator", shadowOf((WebView) content).getLastLoadedUrl());
        // A null here confirms that no activity was started for the web link.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertOpenAppBroadcast("com.example.translator");
    }

    @Test
    public void backAndUpBroadcastBackPressed() throws Exception {
        CatalogActivity activity = startCatalog();
        ShadowActivity shadow = shadowOf(activity);

        // Up from the action bar's home item: broadcast, the screen stays.
        assertTrue(shadow.clickMenuItem(android.R.id.home));
        assertEquals(1, broadcasts(BACK_PRESSED).size());
        assertFalse(activity.isFinishing());

        // The toolbar's up arrow goes through back: broadcast, the screen closes.
        navigationButton((Toolbar) activity.findViewById(R.id.toolbar)).performClick();
        // The count accumulates across the test, so two means one more broadcast was sent by the
        // arrow press.
        assertEquals(2, broadcasts(BACK_PRESSED).size());
        assertTrue(activity.isFinishing());
    }

    /** Starts the screen as the main menu does and waits for the catalog to show. */
    private CatalogActivity startCatalog() throws Exception {
        // setup() takes the activity through create, start and resume, as a real launch would.
        CatalogActivity activity = Robolectric.buildActivity(CatalogActivity.class,
                CatalogActivity.createIntent(app)).setup().get();
        View progress = activity.findViewById(R.id.progressBar);
        // The apps are read on the catalog's own thread and shown on the main thread.
        waitFor(() -> progress.getVisibility() == View.GONE);
        // RecyclerView creates view holders only during layout, so row lookups and
        // findViewHolderForAdapterPosition return null until this has run.
        layout(activity.getWindow().getDecorView());
        return activity;
    }

    private static void layout(View root) {
        // 4000 pixels of height lets every row and every grid item be laid out, not only those in
        // the first screenful.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        idle();
    }

    private static void clickGridApp(CatalogActivity activity, int position) {
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.container).findViewById(R.id.rvAllApps);
        // Precondition: layout() has already run, or there is no view holder for the position.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static List<String> gridTitles(RecyclerView grid) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            View item = grid.findViewHolderForAdapterPosition(i).itemView;
            titles.add(((TextView) item.findViewById(R.id.app_title)).getText().toString());
        }
        return titles;
    }

    /**
     * Registers the package together with an activity filtered for MAIN and LAUNCHER, so a query
     * for the package's launcher activity resolves to the returned component.
     */
    private ComponentName installApp(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        ShadowPackageManager packageManager = shadowOf(app.getPackageManager());
        packageManager.installPackage(info);
        ComponentName launcher = new ComponentName(packageName, packageName + ".MainActivity");
        packageManager.addActivityIfNotPresent(launcher);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(launcher, main);
        return launcher;
    }

    private static void assertOpenAppBroadcast(String packageName) {
        List<Intent> opened = broadcasts(OPEN_APP);
        // Exactly one broadcast: a single tap must announce the app once, carrying its package
        // name in the extra.
        assertEquals(1, opened.size());
        assertEquals(packageName, opened.get(0).getStringExtra(EXTRA_PACKAGE));
    }

    /**
     * Returns the first ImageButton child, which is taken to be the navigation (up) button. It
     * fails loudly if there is none, rather than clicking nothing.
     */
    private static View navigationButton(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no up arrow on the toolbar");
    }
}
