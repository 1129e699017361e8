/*
 * Follows the app from launcher resolution to a ready main screen in a single test. It checks that
 * the package's launcher intent resolves to LoadingActivity, finds the app name anywhere in the
 * splash's view tree with hasText, and waits for the splash to start MainActivity. It then builds
 * MainActivity from that same started intent, so the main screen is created with whatever the
 * splash put in it.
 */
package com.talvovan.speedtest.presentation.loading;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvovan.speedtest.R;
import com.talvovan.speedtest.presentation.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.talvovan.speedtest.TestDevice.awaitStartedActivity;
import static com.talvovan.speedtest.TestDevice.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The start path: the launcher entry shows the splash, which opens MainActivity after its delay;
 * MainActivity then shows its two tabs and its menu.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {

    @Test
    public void launcherShowsSplashThenMainWithTabsAndMenu() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits resolution to this app's own activities, so found.get(0) is its
        // launcher entry; with no match at all, get(0) throws and the test fails.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(LoadingActivity.class.getName(), found.get(0).activityInfo.name);

        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // The decor view is searched as a whole, so the test holds wherever the layout places the
        // name.
        assertTrue(hasText(loading.getWindow().getDecorView(), app.getString(R.string.app_name)));

        // The splash's delay runs on a background scheduler, so this waits in real time.
        Intent next = awaitStartedActivity(MainActivity.class);
        assertTrue(loading.isFinishing());

        // The intent the splash started is passed in, so MainActivity receives the same extras it
        // would get from the splash.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Lets tab and menu setup that was posted to the main looper finish before they are read.
        idle();

        TabLayout tabs = (TabLayout) main.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals(app.getString(R.string.main_title_dashboard), tabs.getTabAt(0).getText().toString());
        assertEquals(app.getString(R.string.main_title_articles), tabs.getTabAt(1).getText().toString());

        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        int[] items = {R.id.action_catalog, R.id.action_share, R.id.action_settings,
                R.id.action_rate_app, R.id.action_feedback};
        // Checking the count as well as each id proves the menu holds exactly these five items and
        // no others.
        assertEquals(items.length, menu.size());
        for (int id : items) {
            assertNotNull(menu.findItem(id));
        }
        assertFalse(main.isFinishing());
    }

    /**
     * Depth-first search for a TextView whose text equals the given string. A match returns
     * isShown(), so it counts only if it and all its ancestors are visible; a hidden match yields
     * false and the search moves on to its siblings. Any other non-group view returns false.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
