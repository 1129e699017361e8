package com.talvovan.speedtest.presentation.main.fragments;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.talvovan.speedtest.MainApplication;
import com.talvovan.speedtest.R;
import com.talvovan.speedtest.di.component.AppComponent;
import com.talvovan.speedtest.domain.model.Wifi;
import com.talvovan.speedtest.domain.model.WifiStats;
import com.talvovan.speedtest.presentation.details.DetailsActivity;
import com.talvovan.speedtest.presentation.main.MainActivity;
import com.talvovan.speedtest.presentation.main.adapter.WifiAdapter;
import com.talvovan.speedtest.presentation.main.view.MainAdapterItemNotAnalyzingView;
import com.talvovan.speedtest.presentation.main.view.MainAdapterItemNotConnectedView;
import com.talvovan.speedtest.presentation.main.view.MainAdapterItemView;
import com.talvovan.speedtest.presentation.network.NetworkCheckActivity;
import com.talvovan.speedtest.receivers.UpdateNetworkReceiver;
import com.talvovan.speedtest.repository.realm.RealmWifi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;
import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The dashboard tab of MainActivity: the stored Wi-Fis with the connected one first, the status
 * row when not connected or not analyzed, and the taps that leave the tab.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // ButterKnife's click debouncer is static and is enabled again by a posted runnable, which
        // an earlier test's end may have dropped.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        app.getSharedPreferences("general_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("first_time_use", false).commit();
        Realm.getInstance(component().getRealm()).where(RealmWifi.class).findAll().deleteAllFromRealm();
    }

    @Test
    public void listsConnectedWifiFirstWithItsChartAndRowOrChartTapOpensDetails() throws Exception {
        saveWifi(1, "Home", 1000L);
        saveWifi(2, "Office", 3000L);
        saveWifi(3, "Cafe", 2000L);
        connectTo(1, "Home");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView list = dashboardList(activity);
        final WifiAdapter adapter = (WifiAdapter) list.getAdapter();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return adapter.getItemCount() == 4;
            }
        });

        // Connected first, then the newest connection; row 1 is the ad.
        assertEquals(Arrays.asList(1, 2, 3), ids(adapter.getWifis()));
        MainAdapterItemView connectedRow = (MainAdapterItemView) row(list, 0);
        assertEquals("Home", ((TextView) connectedRow.findViewById(R.id.header_wifi_name)).getText().toString());
        assertEquals(View.VISIBLE, connectedRow.findViewById(R.id.expandable_container).getVisibility());
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.expandable_container).getVisibility());

        connectedRow.performClick();
        assertDetailsOpenedFor(1);

        View chart = connectedRow.findViewById(R.id.expandable_chart);
        long now = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 10, 10, 0));
        assertDetailsOpenedFor(1);
    }

    @Test
    public void notConnectedShowsSelectWifiRowThatOpensWifiSettingsUntilWifiConnects() throws Exception {
        saveWifi(1, "Home", 1000L);
        disconnect();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView list = dashboardList(activity);
        final WifiAdapter adapter = (WifiAdapter) list.getAdapter();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return adapter.getItemCount() == 3;
            }
        });
        View statusRow = row(list, 0);
        assertTrue(statusRow instanceof MainAdapterItemNotConnectedView);

        statusRow.findViewById(R.id.select_wifi).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        // The connection broadcast re-reads the state: the stored Wi-Fi is now the active row.
        connectTo(1, "Home");
        UpdateNetworkReceiver.sendWifiConnected(app);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return adapter.getItemCount() == 2;
            }
        });
        assertTrue(row(list, 0) instanceof MainAdapterItemView);
    }

    @Test
    public void unknownConnectedWifiShowsNotAnalyzedRowThatRunsTheTest() throws Exception {
        saveWifi(1, "Home", 1000L);
        connectTo(9, "Station");

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView list = dashboardList(activity);
        final WifiAdapter adapter = (WifiAdapter) list.getAdapter();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return adapter.getItemCount() == 3;
            }
        });
        View statusRow = row(list, 0);
        assertTrue(statusRow instanceof MainAdapterItemNotAnalyzingView);
        assertEquals("Station", ((TextView) statusRow.findViewById(R.id.header_wifi_name)).getText().toString());

        shadowOf(app).clearNextStartedActivities();
        statusRow.findViewById(R.id.card_detail_run).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NetworkCheckActivity.class.getName(), started.getComponent().getClassName());
    }

    private void assertDetailsOpenedFor(int wifiId) {
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(wifiId, started.getIntExtra("details.extras.WIFI_ID", -1));
    }

    private static AppComponent component() {
        return ((MainApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
    }

    private static void saveWifi(int id, String name, long lastConnection) {
        List<WifiStats> stats = new ArrayList<>();
        stats.add(WifiStats.builder().setWifiId(id).setTimestamp(lastConnection)
                .setDownSpeed(8f * 1024 * 1024).setUpSpeed(2f * 1024 * 1024).build());
        component().getSpeedTestRepository().saveWifi(Wifi.builder().setId(id).setName(name)
                .setLastConnection(lastConnection).setStatsList(stats).build());
    }

    private void connectTo(int networkId, String ssid) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setNetworkId(networkId);
        shadowOf(info).setSSID(ssid);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    private void disconnect() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setNetworkId(-1);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    private static RecyclerView dashboardList(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return (RecyclerView) activity.findViewById(R.id.main_recycler);
    }

    /** The row view at that adapter position, after a layout pass. */
    private static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<Integer> ids(List<Wifi> wifis) {
        List<Integer> ids = new ArrayList<>();
        for (Wifi wifi : wifis) {
            ids.add(wifi.getId());
        }
        return ids;
    }

    /** Runs the main looper until the condition holds: the list loads on a worker thread. */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }
}
