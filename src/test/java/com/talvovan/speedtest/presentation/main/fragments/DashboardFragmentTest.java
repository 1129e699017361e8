/*
 * Tests the dashboard tab through a running MainActivity, with the Wi-Fi list and stats seeded
 * through TestDevice. startDashboard waits until the RecyclerView holds the expected number of
 * rows, because the list loads on a worker thread. row forces a layout pass, so view holders exist
 * for the positions being read. Taps are sent as raw touch events where the chart handles them,
 * and started intents are read from the application's shadow queue.
 */
package com.talvovan.speedtest.presentation.main.fragments;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.talvovan.speedtest.R;
import com.talvovan.speedtest.TestDevice;
import com.talvovan.speedtest.domain.model.Wifi;
import com.talvovan.speedtest.presentation.details.DetailsActivity;
import com.talvovan.speedtest.presentation.main.MainActivity;
import com.talvovan.speedtest.presentation.main.adapter.WifiAdapter;
import com.talvovan.speedtest.presentation.main.view.MainAdapterItemNotAnalyzingView;
import com.talvovan.speedtest.presentation.main.view.MainAdapterItemNotConnectedView;
import com.talvovan.speedtest.presentation.main.view.MainAdapterItemView;
import com.talvovan.speedtest.presentation.network.NetworkCheckActivity;
import com.talvovan.speedtest.receivers.UpdateNetworkReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.talvovan.speedtest.TestDevice.clearWifis;
import static com.talvovan.speedtest.TestDevice.connectWifi;
import static com.talvovan.speedtest.TestDevice.disconnectWifi;
import static com.talvovan.speedtest.TestDevice.enableClicks;
import static com.talvovan.speedtest.TestDevice.idle;
import static com.talvovan.speedtest.TestDevice.markHelpSeen;
import static com.talvovan.speedtest.TestDevice.stats;
import static com.talvovan.speedtest.TestDevice.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The dashboard tab of MainActivity: the stored Wi-Fis with the connected one first, the status
 * row when not connected or not analyzed, and the taps that leave the tab.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest {

    private Application app;

    /**
     * Each test starts with clicks enabled, help marked seen, and no stored Wi-Fis, so the row
     * counts below depend only on what that test saves.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        enableClicks();
        markHelpSeen();
        clearWifis();
    }

    @Test
    public void listsConnectedWifiFirstWithItsChartAndRowOrChartTapOpensDetails() throws Exception {
        // Last-connection times are 1000, 3000 and 2000, so after the connected Home the expected
        // order is Office (3000) and then Cafe (2000).
        saveWifi(1, "Home", 1000L);
        saveWifi(2, "Office", 3000L);
        saveWifi(3, "Cafe", 2000L);
        connectWifi(1, "Home");

        // Four rows: three Wi-Fis plus the ad row.
        RecyclerView list = startDashboard(4);
        WifiAdapter adapter = (WifiAdapter) list.getAdapter();

        // Connected first, then the newest connection; row 1 is the ad.
        assertEquals(Arrays.asList(1, 2, 3), ids(adapter.getWifis()));
        MainAdapterItemView connectedRow = (MainAdapterItemView) row(list, 0);
        assertEquals("Home", ((TextView) connectedRow.findViewById(R.id.header_wifi_name)).getText().toString());
        // Only the connected row starts expanded; position 2 is Office, because position 1 is the
        // ad.
        assertEquals(View.VISIBLE, connectedRow.findViewById(R.id.expandable_container).getVisibility());
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.expandable_container).getVisibility());

        connectedRow.performClick();
        assertDetailsOpenedFor(1);

        // The chart is tapped with raw touch events instead of performClick, which reaches the
        // same details screen as a row click.
        tap(connectedRow.findViewById(R.id.expandable_chart));
        assertDetailsOpenedFor(1);
    }

    @Test
    public void chartTapOfConnectedWifiWithNoStatsOpensNothing() throws Exception {
        // Saved without stats, unlike this class's saveWifi helper, so the connected row's chart
        // has no data to open.
        TestDevice.saveWifi(1, "Home", 1000L);
        connectWifi(1, "Home");

        // Two rows: the one Wi-Fi and the ad.
        RecyclerView list = startDashboard(2);
        tap(row(list, 0).findViewById(R.id.expandable_chart));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void notConnectedShowsSelectWifiRowThatOpensWifiSettingsUntilWifiConnects() throws Exception {
        saveWifi(1, "Home", 1000L);
        disconnectWifi();

        // Three rows: the not-connected status row is added above the stored Wi-Fi and the ad.
        RecyclerView list = startDashboard(3);
        View statusRow = row(list, 0);
        assertTrue(statusRow instanceof MainAdapterItemNotConnectedView);

        statusRow.findViewById(R.id.select_wifi).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        // The connection broadcast re-reads the state: the stored Wi-Fi is now the active row.
        connectWifi(1, "Home");
        UpdateNetworkReceiver.sendWifiConnected(app);
        // The reload after the broadcast runs on a worker thread, so this polls; two rows means
        // the status row has gone.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(row(list, 0) instanceof MainAdapterItemView);
    }

    @Test
    public void unknownConnectedWifiShowsNotAnalyzedRowThatRunsTheTest() throws Exception {
        saveWifi(1, "Home", 1000L);
        // Id 9 was never saved, so the connected network is unknown to the store and gets the
        // not-analyzed row.
        connectWifi(9, "Station");

        RecyclerView list = startDashboard(3);
        View statusRow = row(list, 0);
        assertTrue(statusRow instanceof MainAdapterItemNotAnalyzingView);
        assertEquals("Station", ((TextView) statusRow.findViewById(R.id.header_wifi_name)).getText().toString());

        // Joining another unknown Wi-Fi rebinds the row with the new name.
        connectWifi(8, "Library");
        UpdateNetworkReceiver.sendWifiConnected(app);
        waitFor(() -> ((TextView) row(list, 0).findViewById(R.id.header_wifi_name)).getText().toString().equals("Library"));

        // Discards any starts queued so far, so the pop below returns only what the run button
        // starts.
        shadowOf(app).clearNextStartedActivities();
        row(list, 0).findViewById(R.id.card_detail_run).performClick();
        idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NetworkCheckActivity.class.getName(), started.getComponent().getClassName());
    }

    private void assertDetailsOpenedFor(int wifiId) {
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), started.getComponent().getClassName());
        // The -1 default makes a missing WIFI_ID extra fail the comparison.
        assertEquals(wifiId, started.getIntExtra("details.extras.WIFI_ID", -1));
    }

    private static void saveWifi(int id, String name, long lastConnection) {
        // Gives each Wi-Fi one stats entry timed at its last connection, with down and up values
        // of 8f*1024*1024 = 8388608 and 2f*1024*1024 = 2097152.
        TestDevice.saveWifi(id, name, lastConnection, stats(id, lastConnection, 8f * 1024 * 1024, 2f * 1024 * 1024));
    }

    /** Starts the main screen and waits for its dashboard list to hold that many rows: it loads on a worker thread. */
    private static RecyclerView startDashboard(int rows) throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.main_recycler);
        // The count includes the ad and status rows, so callers pass the full row count they
        // expect.
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    /** The row view at that adapter position, after a layout pass. */
    private static View row(RecyclerView list, int position) {
        idle();
        // An exact 480×4000 size lays out enough children that every position used in these tests
        // has a view holder; an unlaid position would return null and throw here.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same local point (10, 10), 10 ms apart, which the view handles
        // as a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /**
     * Reduces the adapter's Wi-Fis to their ids, so order can be compared with a plain list.
     */
    private static List<Integer> ids(List<Wifi> wifis) {
        List<Integer> ids = new ArrayList<>();
        for (Wifi wifi : wifis) {
            ids.add(wifi.getId());
        }
        return ids;
    }
}
