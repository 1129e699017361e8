/*
 * Drives the help screen under Robolectric by building a fresh HelpActivity for each case,
 * clicking one of its buttons, and checking whether the activity finishes and which intent the
 * application recorded as started. The Wi-Fi state is set through TestDevice before the activity
 * is built, because the connected-network text is already checked right after setup. Every check
 * of started intents reads the single queue kept by the application's shadow.
 */
package com.talvovan.speedtest.presentation.help;

import android.app.Application;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.talvovan.speedtest.R;
import com.talvovan.speedtest.presentation.network.NetworkCheckActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static com.talvovan.speedtest.TestDevice.connectWifi;
import static com.talvovan.speedtest.TestDevice.disconnectWifi;
import static com.talvovan.speedtest.TestDevice.enableClicks;
import static com.talvovan.speedtest.TestDevice.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    /**
     * Shared by all tests so that every started intent, from any activity, is read from this
     * application's shadow queue.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private HelpActivity start() {
        // setup() runs the whole create-start-resume sequence, so views are inflated and their
        // listeners bound before any click.
        return Robolectric.buildActivity(HelpActivity.class).setup().get();
    }

    private static void click(HelpActivity activity, int id) {
        // enableClicks comes before each click, and idle comes after it, so any work the click
        // posts to the main looper has run before the asserts.
        enableClicks();
        activity.findViewById(id).performClick();
        idle();
    }

    @Test
    public void exitAndNotNowCloseHelp() throws Exception {
        HelpActivity exit = start();
        click(exit, R.id.help_exit);
        assertTrue(exit.isFinishing());

        HelpActivity notNow = start();
        click(notNow, R.id.help_not_now);
        assertTrue(notNow.isFinishing());

        // Both activities in this test report to the same application queue, so null here means
        // neither button started anything.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void nextWithoutWifiOpensWifiSettings() throws Exception {
        disconnectWifi();
        HelpActivity activity = start();

        click(activity, R.id.help_select);

        // getNextStartedActivity pops the oldest recorded start; if nothing was started it returns
        // null and getAction fails the test.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(activity.isFinishing());
    }

    /** Connected: the network's name shows without its quotes, and next slides to the second page. */
    @Test
    public void nextWithWifiShowsTheSecondPage() throws Exception {
        // The SSID carries surrounding quotes, and the assertion below expects the shown name
        // without them.
        connectWifi(1, "\"Home\"");
        HelpActivity activity = start();
        assertEquals(app.getString(R.string.help_connected_to, "Home"),
                ((TextView) activity.findViewById(R.id.help_connected_to)).getText().toString());

        click(activity, R.id.help_select);
        // Advancing the main looper by a second lets the slide to the second page finish, so the
        // visibilities below are the end state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(View.VISIBLE, activity.findViewById(R.id.help_next_screen).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.help_first_screen).getVisibility());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void runSpeedTestOpensNetworkCheck() throws Exception {
        HelpActivity activity = start();

        click(activity, R.id.help_run_speed_test);

        // The component class name shows which screen was targeted, independent of any action
        // string.
        assertEquals(NetworkCheckActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
