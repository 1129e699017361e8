/*
 * Covers the main screen's navigation. It checks that help opens only on the first start, what
 * each toolbar menu item and the FAB launch, and how paging to the articles tab hides the run-test
 * controls. start builds and idles a fresh MainActivity, and nextStartedActivity pops one intent
 * from the application's queue. Each call therefore consumes one recorded start, so the menu
 * clicks are checked in the order they were made. All tests except the first call markHelpSeen, so
 * help does not take the first queued intent.
 */
package com.talvovan.speedtest.presentation.main;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.talvovan.speedtest.R;
import com.talvovan.speedtest.presentation.help.HelpActivity;
import com.talvovan.speedtest.presentation.network.NetworkCheckActivity;
import com.talvovan.speedtest.presentation.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static com.talvovan.speedtest.TestDevice.enableClicks;
import static com.talvovan.speedtest.TestDevice.idle;
import static com.talvovan.speedtest.TestDevice.markHelpSeen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Each call removes and returns the oldest queued start, or null when none is left.
     */
    private Intent nextStartedActivity() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void firstStartOpensHelpAndLaterStartsDoNot() {
        // Clearing the general_preferences file resets the help-seen state; commit() writes
        // synchronously, so the reset is in place before start().
        app.getSharedPreferences("general_preferences", Context.MODE_PRIVATE).edit().clear().commit();

        MainActivity first = start();
        assertEquals(HelpActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        // Help opens on top: the main screen stays.
        assertFalse(first.isFinishing());

        // The first start has recorded that help was shown, so this second main screen starts
        // nothing.
        start();
        assertNull(nextStartedActivity());
    }

    @Test
    public void menuItemsOpenTheirScreens() {
        markHelpSeen();
        MainActivity activity = start();

        // clickMenuItem routes through the activity's option-item handling, as a real menu tap
        // would.
        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent chooser = nextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(app.getText(R.string.share_title), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        // The actual share intent travels inside the chooser as EXTRA_INTENT, and is unwrapped
        // here to check its action, type and text.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(app.getText(R.string.share_app), share.getCharSequenceExtra(Intent.EXTRA_TEXT));

        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(), nextStartedActivity().getComponent().getClassName());

        shadowOf(activity).clickMenuItem(R.id.action_rate_app);
        Intent rate = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate action opens the market URL held in string resources as an ACTION_VIEW.
        assertEquals(Uri.parse(app.getString(R.string.wifi_patrol_market_url)), rate.getData());

        shadowOf(activity).clickMenuItem(R.id.action_feedback);
        chooser = nextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // For a mailto Uri the scheme-specific part is the address, so this compares it with the
        // feedback_email resource.
        assertEquals(app.getString(R.string.feedback_email), mail.getData().getSchemeSpecificPart());
        assertEquals(app.getString(R.string.feedback_email_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void runTestFabOpensNetworkCheck() throws Exception {
        markHelpSeen();
        MainActivity activity = start();
        // Called after start() so that it applies to the views that now exist.
        enableClicks();

        activity.findViewById(R.id.fabtoolbar_fab).performClick();
        idle();

        assertEquals(NetworkCheckActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    /**
     * While the footer toolbar is shown, the articles page hides it and the dashboard shows it
     * again; while the FAB is shown, the articles page hides only the FAB.
     */
    @Test
    public void articlesPageHidesTheRunTestControls() {
        markHelpSeen();
        MainActivity activity = start();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
        View footer = activity.findViewById(R.id.fabtoolbar);

        // Expanded means the footer toolbar is shown in place of the FAB, the first of the two
        // states the javadoc describes.
        activity.setFabExpanded(true);
        // setCurrentItem on an attached pager notifies its page listeners at once, so the footer's
        // visibility can be read without idling.
        pager.setCurrentItem(1);
        assertEquals(View.INVISIBLE, footer.getVisibility());
        pager.setCurrentItem(0);
        assertEquals(View.VISIBLE, footer.getVisibility());

        activity.setFabExpanded(false);
        pager.setCurrentItem(1);
        // The FAB is hidden with an animation, so a second of looper time lets it finish;
        // assertNotEquals accepts either INVISIBLE or GONE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.fabtoolbar_fab).getVisibility());
        assertEquals(View.VISIBLE, footer.getVisibility());
    }
}
