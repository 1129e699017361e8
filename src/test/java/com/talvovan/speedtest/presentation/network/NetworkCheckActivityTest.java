package com.talvovan.speedtest.presentation.network;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.talvovan.speedtest.MainApplication;
import com.talvovan.speedtest.R;
import com.talvovan.speedtest.domain.model.Wifi;
import com.talvovan.speedtest.domain.model.WifiStats;
import com.talvovan.speedtest.presentation.main.MainActivity;
import com.talvovan.speedtest.receivers.UpdateNetworkReceiver;
import com.talvovan.speedtest.services.SpeedTestIntentService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.List;

import server.SpeedTestHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The speed-test screen as a person uses it: opened, the centre button tapped, the test run by the
 * service against the local server stand-in, the end shown, and the screen left.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkCheckActivityTest {

    private static final long TIMEOUT_MILLIS = 20000;

    @BeforeClass
    public static void startServer() throws Exception {
        server.LocalServer.start();
    }

    @Test
    public void runsTestToItsEndAndStoresTheWifiStats() throws Exception {
        connectWifi(5101, "Office");
        int downloads = SpeedTestHandler.downloads();
        Application app = RuntimeEnvironment.getApplication();
        NetworkCheckActivity activity = Robolectric.buildActivity(NetworkCheckActivity.class,
                NetworkCheckActivity.createIntentFromSystemMonitor(app, true)).setup().get();
        idle();
        assertEquals("Office", activity.wifiNameView.getText().toString());

        activity.btnTestCenter.performClick();
        Intent onDemand = awaitStartedService(SpeedTestIntentService.class);
        assertEquals(View.INVISIBLE, activity.btnTestCenter.getVisibility());
        assertEquals(View.VISIBLE, activity.networkCheckProgress.getVisibility());

        // The service runs the intent on its own worker thread, as the system would.
        Robolectric.buildService(SpeedTestIntentService.class, onDemand).create().startCommand(0, 1);
        long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
        while (activity.btnTestCenter.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        assertEquals("the test did not end", View.VISIBLE, activity.btnTestCenter.getVisibility());
        assertTrue(SpeedTestHandler.downloads() > downloads);
        assertTrue(activity.downSpeedView.getText().toString(), activity.downSpeedView.getText().toString().matches("[0-9.]+ [KM]bit/s"));
        assertTrue(activity.upSpeedView.getText().toString(), activity.upSpeedView.getText().toString().matches("[0-9.]+ [KM]bit/s"));

        List<Wifi> stored = awaitStoredWifi(5101);
        assertEquals("Office", stored.get(0).getName());
        WifiStats stats = stored.get(0).getStatsList().iterator().next();
        assertTrue(stats.getDownSpeed() > 0);
        assertTrue(stats.getUpSpeed() > 0);

        // Done, on a screen opened from the system monitor, leads to the main screen.
        activity.btnTestCenter.performClick();
        idle();
        assertTrue(activity.isFinishing());
        assertNotNull(awaitStartedActivity(MainActivity.class));
    }

    @Test
    public void offWifiAsksToRetryAndStartsOnceWifiIsBack() throws Exception {
        disconnectWifi();
        NetworkCheckActivity activity = Robolectric.buildActivity(NetworkCheckActivity.class).setup().get();
        idle();
        assertEquals(activity.getString(R.string.network_check_disconnected), activity.wifiNameView.getText().toString());

        activity.btnTestCenter.performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(nextStartedService(SpeedTestIntentService.class));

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
        plain.onBackPressed();
        assertTrue(plain.isFinishing());
        assertNull(nextStartedActivity(MainActivity.class));

        NetworkCheckActivity fromMonitor = Robolectric.buildActivity(NetworkCheckActivity.class,
                NetworkCheckActivity.createIntentFromSystemMonitor(app, true)).setup().get();
        fromMonitor.onBackPressed();
        assertTrue(fromMonitor.isFinishing());
        assertNotNull(nextStartedActivity(MainActivity.class));
    }

    static void connectWifi(int networkId, String ssid) {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setNetworkId(networkId);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    static void disconnectWifi() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent nextStartedService(Class<?> type) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        return null;
    }

    static Intent nextStartedActivity(Class<?> type) {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        return null;
    }

    /** Runs the main looper while the internet check runs on its worker thread. */
    static Intent awaitStartedService(Class<?> type) throws InterruptedException {
        long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
        Intent intent = null;
        while (intent == null && System.currentTimeMillis() < end) {
            idle();
            intent = nextStartedService(type);
            Thread.sleep(10);
        }
        assertNotNull(type.getSimpleName() + " was not started", intent);
        return intent;
    }

    static Intent awaitStartedActivity(Class<?> type) {
        idle();
        return nextStartedActivity(type);
    }

    static List<Wifi> awaitStoredWifi(int networkId) throws InterruptedException {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
        List<Wifi> stored;
        do {
            stored = app.getApplicationComponent().getSpeedTestRepository().getWifi(networkId).toList().toBlocking().single();
            Thread.sleep(10);
        } while (stored.isEmpty() && System.currentTimeMillis() < end);
        assertFalse("no stats stored for " + networkId, stored.isEmpty());
        return stored;
    }
}
