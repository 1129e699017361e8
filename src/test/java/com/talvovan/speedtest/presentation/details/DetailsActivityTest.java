/*
 * Opens DetailsActivity for one stored Wi-Fi and checks its speeds, chart, status, run button and
 * delete. Each test clears the stored Wi-Fi and re-enables debounced clicks, stores Wi-Fi through
 * the repository with two stats each, and sets the connected network id with connectWifi. The
 * screen loads asynchronously, so tests wait for the title before reading other views. The status
 * follows the connected id and UpdateNetworkReceiver's broadcasts.
 */
package com.talvovan.speedtest.presentation.details;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.data.LineData;
import com.talvovan.speedtest.R;
import com.talvovan.speedtest.TestDevice;
import com.talvovan.speedtest.domain.model.Wifi;
import com.talvovan.speedtest.domain.model.WifiStats;
import com.talvovan.speedtest.presentation.network.NetworkCheckActivity;
import com.talvovan.speedtest.receivers.UpdateNetworkReceiver;
import com.talvovan.speedtest.repository.realm.RealmWifi;
import com.talvovan.speedtest.support.SpeedFormatter;
import com.talvovan.speedtest.systemMonitor.SystemMonitorService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static com.talvovan.speedtest.TestDevice.clearWifis;
import static com.talvovan.speedtest.TestDevice.connectWifi;
import static com.talvovan.speedtest.TestDevice.enableClicks;
import static com.talvovan.speedtest.TestDevice.idle;
import static com.talvovan.speedtest.TestDevice.realm;
import static com.talvovan.speedtest.TestDevice.stats;
import static com.talvovan.speedtest.TestDevice.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The details screen of one stored Wi-Fi: last speeds, chart, status, run test and delete.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

    /**
     * 8 × 1024 × 1024 = 8,388,608 and 3 × 1024 × 1024 = 3,145,728. The expected texts come from
     * SpeedFormatter itself, so the assertions do not depend on its output format.
     */
    private static final float LAST_DOWN = 8f * 1024 * 1024;
    private static final float LAST_UP = 3f * 1024 * 1024;

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        enableClicks();
        clearWifis();
    }

    @Test
    public void showsLastSpeedsChartAndStatusFollowingWifiBroadcastsAndRunsTest() throws Exception {
        Wifi wifi = saveWifi(5, "Home");
        // Connecting network id 5, the stored Wi-Fi's id, makes the screen show it as active.
        connectWifi(5, null);

        final DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class,
                DetailsActivity.newIntent(app, wifi)).setup().get();
        waitFor(() -> "Home".equals(text(activity, R.id.card_detail_title)));

        // For the name "Home", the header icon shows "H".
        assertEquals("H", text(activity, R.id.header_icon_title));
        assertEquals(SpeedFormatter.formatSpeed(app, LAST_DOWN), text(activity, R.id.tvSummaryCurrentSpeedContent));
        assertEquals(SpeedFormatter.formatSpeed(app, LAST_UP), text(activity, R.id.tvSummaryCurrentSpeedUploadContent));
        // Reads the chart's data field by reflection. Two x values match the two stored stats.
        LineData chartData = ReflectionHelpers.getField(activity.findViewById(R.id.card_detail_chart), "data");
        assertEquals(2, chartData.getXVals().size());
        assertEquals(app.getString(R.string.network_active), text(activity, R.id.card_detail_status));

        // Tapping run starts NetworkCheckActivity.
        activity.findViewById(R.id.card_detail_run).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NetworkCheckActivity.class.getName(), started.getComponent().getClassName());

        // After the disconnect broadcast, the status turns inactive and the run button is hidden
        // but keeps its space.
        UpdateNetworkReceiver.sendWifiDisconnected(app);
        idle();
        assertEquals(app.getString(R.string.network_inactive), text(activity, R.id.card_detail_status));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.card_detail_run).getVisibility());

        UpdateNetworkReceiver.sendWifiConnected(app);
        idle();
        assertEquals(app.getString(R.string.network_active), text(activity, R.id.card_detail_status));
    }

    @Test
    public void deleteRemovesTheWifiRefreshesTheMonitorAndCloses() throws Exception {
        Wifi wifi = saveWifi(5, "Home");
        saveWifi(6, "Office");
        // Connecting id 6 leaves Home, id 5, shown as inactive.
        connectWifi(6, null);
        final DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class,
                DetailsActivity.newIntent(app, wifi)).setup().get();
        waitFor(() -> "Home".equals(text(activity, R.id.card_detail_title)));
        assertEquals(app.getString(R.string.network_inactive), text(activity, R.id.card_detail_status));
        // Drops the services started before the tap.
        shadowOf(app).clearStartedServices();

        activity.findViewById(R.id.card_detail_delete).performClick();
        // Delete finishes the screen after the store changes, so the test waits before reading
        // Realm.
        waitFor(activity::isFinishing);

        // Only Office, id 6, is left.
        List<RealmWifi> left = realm().where(RealmWifi.class).findAll();
        assertEquals(1, left.size());
        assertEquals(6, left.get(0).getWifiId());
        // With the queue cleared before the tap, the first started service is the monitor's
        // REQUEST_SHOW.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(SystemMonitorService.class.getName(), service.getComponent().getClassName());
        assertEquals("com.talvovan.speedtest.systemMonitor.action.REQUEST_SHOW", service.getAction());
    }

    @Test
    public void unknownWifiClosesTheScreen() throws Exception {
        // Id 42 is never stored, so the screen finds nothing and finishes.
        Wifi gone = Wifi.builder().setId(42).setName("Gone").setLastConnection(1L)
                .setStatsList(new ArrayList<WifiStats>()).build();
        final DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class,
                DetailsActivity.newIntent(app, gone)).setup().get();
        waitFor(activity::isFinishing);
    }

    /**
     * Stores lastConnection 2000 with stats at 1000 (1, 1) and 2000 (LAST_DOWN, LAST_UP). The
     * later entry gives the last speeds the screen shows.
     */
    private static Wifi saveWifi(int id, String name) {
        // Oldest first, as saveWifi keeps them.
        return TestDevice.saveWifi(id, name, 2000L, stats(id, 1000L, 1f, 1f), stats(id, 2000L, LAST_DOWN, LAST_UP));
    }

    private static String text(DetailsActivity activity, int id) {
        // The view with that id must be a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
