/*
 * Exercises the speed-test screen against a local server that is started once for the class. The
 * main test follows one run from the centre button through the SpeedTestIntentService, which the
 * test runs itself, to the speeds shown and stored and the system monitor started. The other tests
 * cover the ad listener, the retry dialog when Wi-Fi is off, tracking Wi-Fi broadcasts, and back
 * navigation. Each test connects a different network id, from 5101 to 5104, so stored stats are
 * never mixed between tests.
 */
package com.talvovan.speedtest.presentation.network;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.talvovan.speedtest.R;
import com.talvovan.speedtest.domain.model.Wifi;
import com.talvovan.speedtest.domain.model.WifiStats;
import com.talvovan.speedtest.presentation.main.MainActivity;
import com.talvovan.speedtest.receivers.UpdateNetworkReceiver;
import com.talvovan.speedtest.services.SpeedTestIntentService;
import com.talvovan.speedtest.systemMonitor.SystemMonitorService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import server.SpeedTestHandler;

import static com.talvovan.speedtest.TestDevice.awaitStartedActivity;
import static com.talvovan.speedtest.TestDevice.awaitStartedService;
import static com.talvovan.speedtest.TestDevice.awaitStoredWifi;
import static com.talvovan.speedtest.TestDevice.connectWifi;
import static com.talvovan.speedtest.TestDevice.disconnectWifi;
import static com.talvovan.speedtest.TestDevice.idle;
import static com.talvovan.speedtest.TestDevice.nextStartedActivity;
import static com.talvovan.speedtest.TestDevice.nextStartedService;
import static com.talvovan.speedtest.TestDevice.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The speed-test screen as a person uses it: opened, the centre button tapped, the test run by the
 * service against the local server stand-in, the end shown, the speeds stored and passed to the
 * system monitor, and the screen left.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkCheckActivityTest {

    /**
     * Runs once before any test in the class, so every test shares the one running server.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server.LocalServer.start();
    }

    @Test
    public void loadedAdFadesInAndAProgressRowOfNoSizeKeepsTheScreen() {
        NetworkCheckActivity activity = Robolectric.buildActivity(NetworkCheckActivity.class).setup().get();
        // The listener is called directly; a second of main-looper time lets the ad container's
        // fade-in finish.
        new NetworkCheckAdListener(activity).onAdLoaded();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_container).getVisibility());

        // Laid out with no size, the progress row must not throw.
        activity.networkCheckProgress.layout(0, 0, 0, 0);
    }

    @Test
    public void runsTestToItsEndAndStoresTheWifiStats() throws Exception {
        connectWifi(5101, "Office");
        // The handler's download count is read before the run, so the later assertion proves this
        // run downloaded from the server.
        int downloads = SpeedTestHandler.downloads();
        Application app = RuntimeEnvironment.getApplication();
        NetworkCheckActivity activity = Robolectric.buildActivity(NetworkCheckActivity.class,
                NetworkCheckActivity.createIntentFromSystemMonitor(app, true)).setup().get();
        idle();
        assertEquals("Office", activity.wifiNameView.getText().toString());

        activity.btnTestCenter.performClick();
        // Waits for the start request and returns its intent, which is then used to create and run
        // the service below.
        Intent onDemand = awaitStartedService(SpeedTestIntentService.class);
        assertEquals(View.INVISIBLE, activity.btnTestCenter.getVisibility());
        assertEquals(View.VISIBLE, activity.networkCheckProgress.getVisibility());

        // The service runs the intent on its own worker thread, as the system would.
        Robolectric.buildService(SpeedTestIntentService.class, onDemand).create().startCommand(0, 1);
        // The centre button becomes visible again when the run ends, so polling it waits for the
        // whole test to finish.
        waitFor(() -> activity.btnTestCenter.getVisibility() == View.VISIBLE);
        assertTrue(SpeedTestHandler.downloads() > downloads);
        // The text itself is the assertion message, so a failure shows what was displayed; a
        // matching value looks like "12.5 Mbit/s".
        assertTrue(activity.downSpeedView.getText().toString(), activity.downSpeedView.getText().toString().matches("[0-9.]+ [KM]bit/s"));
        assertTrue(activity.upSpeedView.getText().toString(), activity.upSpeedView.getText().toString().matches("[0-9.]+ [KM]bit/s"));

        // Storing happens off the main thread, so this waits until the row for id 5101 exists.
        List<Wifi> stored = awaitStoredWifi(5101);
        assertEquals("Office", stored.get(0).getName());
        WifiStats stats = stored.get(0).getStatsList().iterator().next();
        assertEquals(5101, stats.getWifiId());
        assertTrue(stats.getDownSpeed() > 0);
        assertTrue(stats.getUpSpeed() > 0);
        // The stored speeds go to the system monitor.
        awaitStartedService(SystemMonitorService.class);

        // Done, on a screen opened from the system monitor, leads to the main screen.
        activity.btnTestCenter.performClick();
        idle();
        assertTrue(activity.isFinishing());
        awaitStartedActivity(MainActivity.class);
    }

    @Test
    public void offWifiAsksToRetryAndStartsOnceWifiIsBack() throws Exception {
        disconnectWifi();
        NetworkCheckActivity activity = Robolectric.buildActivity(NetworkCheckActivity.class).setup().get();
        idle();
        assertEquals(activity.getString(R.string.network_check_disconnected), activity.wifiNameView.getText().toString());

        activity.btnTestCenter.performClick();
        idle();
        // The retry prompt is the newest dialog, and no test service has been started yet.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(nextStartedService(SpeedTestIntentService.class));

        // Wi-Fi is connected before the positive button is clicked, so the retry finds a network
        // and starts the test.
        connectWifi(5102, "Home");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertNotNull(awaitStartedService(SpeedTestIntentService.class));
        assertEquals(View.INVISIBLE, activity.btnTestCenter.getVisibility());
    }

    @Test
    public void retryDialogExitClosesTheScreen() {
        disconnectWifi();
        NetworkCheckActivity activity = Robolectric.buildActivity(NetworkCheckActivity.class).setup().get();
        activity.btnTestCenter.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
        assertNull(nextStartedActivity(MainActivity.class));
    }

    @Test
    public void followsTheWifiStateWhileShown() {
        connectWifi(5103, "Cafe");
        NetworkCheckActivity activity = Robolectric.buildActivity(NetworkCheckActivity.class).setup().get();
        assertEquals("Cafe", activity.wifiNameView.getText().toString());

        disconnectWifi();
        // The broadcast is sent through the activity's context, and idle delivers it, so the name
        // updates without recreating the screen.
        UpdateNetworkReceiver.sendWifiDisconnected(activity);
        idle();
        assertEquals(activity.getString(R.string.network_check_disconnected), activity.wifiNameView.getText().toString());

        connectWifi(5103, "Cafe");
        UpdateNetworkReceiver.sendWifiConnected(activity);
        idle();
        assertEquals("Cafe", activity.wifiNameView.getText().toString());
    }

    @Test
    public void backClosesAndOpensMainOnlyWhenComingFromTheSystemMonitor() {
        connectWifi(5104, "Cafe");
        Application app = RuntimeEnvironment.getApplication();
        NetworkCheckActivity plain = Robolectric.buildActivity(NetworkCheckActivity.class).setup().get();
        // Opened without the system-monitor intent, back only finishes the screen.
        plain.onBackPressed();
        assertTrue(plain.isFinishing());
        assertNull(nextStartedActivity(MainActivity.class));

        NetworkCheckActivity fromMonitor = Robolectric.buildActivity(NetworkCheckActivity.class,
                NetworkCheckActivity.createIntentFromSystemMonitor(app, true)).setup().get();
        fromMonitor.onBackPressed();
        assertTrue(fromMonitor.isFinishing());
        assertNotNull(nextStartedActivity(MainActivity.class));
    }
}
