package com.talvovan.speedtest.presentation.help;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.talvovan.speedtest.R;
import com.talvovan.speedtest.presentation.network.NetworkCheckActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private void setWifiConnected(boolean connected, String ssid) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected));
        if (ssid != null) {
            WifiInfo info = ShadowWifiInfo.newInstance();
            shadowOf(info).setSSID(ssid);
            shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        }
    }

    private HelpActivity start() {
        return Robolectric.buildActivity(HelpActivity.class).setup().get();
    }

    /**
     * The click listeners debounce through one static flag that a posted task sets again; an
     * earlier test's task may not have run, so the flag is set first.
     */
    private static void click(HelpActivity activity, int id) throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void exitAndNotNowCloseHelp() throws Exception {
        HelpActivity exit = start();
        click(exit, R.id.help_exit);
        assertTrue(exit.isFinishing());

        HelpActivity notNow = start();
        click(notNow, R.id.help_not_now);
        assertTrue(notNow.isFinishing());

        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void nextWithoutWifiOpensWifiSettings() throws Exception {
        setWifiConnected(false, null);
        HelpActivity activity = start();

        click(activity, R.id.help_select);

        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(activity.isFinishing());
    }

    /** Connected: the network's name shows without its quotes, and next slides to the second page. */
    @Test
    public void nextWithWifiShowsTheSecondPage() throws Exception {
        setWifiConnected(true, "\"Home\"");
        HelpActivity activity = start();
        assertEquals(app.getString(R.string.help_connected_to, "Home"),
                ((TextView) activity.findViewById(R.id.help_connected_to)).getText().toString());

        click(activity, R.id.help_select);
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

        assertEquals(NetworkCheckActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
