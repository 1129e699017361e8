package com.talvovan.speedtest.presentation.details;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.data.LineData;
import com.talvovan.speedtest.MainApplication;
import com.talvovan.speedtest.R;
import com.talvovan.speedtest.di.component.AppComponent;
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
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;
import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The details screen of one stored Wi-Fi: last speeds, chart, status, run test and delete.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {

    private static final float LAST_DOWN = 8f * 1024 * 1024;
    private static final float LAST_UP = 3f * 1024 * 1024;

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // ButterKnife's click debouncer is static and is enabled again by a posted runnable, which
        // an earlier test's end may have dropped.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        Realm.getInstance(component().getRealm()).where(RealmWifi.class).findAll().deleteAllFromRealm();
    }

    @Test
    public void showsLastSpeedsChartAndStatusFollowingWifiBroadcastsAndRunsTest() throws Exception {
        Wifi wifi = saveWifi(5, "Home");
        connectTo(5);

        final DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class,
                DetailsActivity.newIntent(app, wifi)).setup().get();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "Home".equals(text(activity, R.id.card_detail_title));
            }
        });

        assertEquals("H", text(activity, R.id.header_icon_title));
        assertEquals(SpeedFormatter.formatSpeed(app, LAST_DOWN), text(activity, R.id.tvSummaryCurrentSpeedContent));
        assertEquals(SpeedFormatter.formatSpeed(app, LAST_UP), text(activity, R.id.tvSummaryCurrentSpeedUploadContent));
        LineData chartData = ReflectionHelpers.getField(activity.findViewById(R.id.card_detail_chart), "data");
        assertEquals(2, chartData.getXVals().size());
        assertEquals(app.getString(R.string.network_active), text(activity, R.id.card_detail_status));

        activity.findViewById(R.id.card_detail_run).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NetworkCheckActivity.class.getName(), started.getComponent().getClassName());

        UpdateNetworkReceiver.sendWifiDisconnected(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.network_inactive), text(activity, R.id.card_detail_status));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.card_detail_run).getVisibility());

        UpdateNetworkReceiver.sendWifiConnected(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.network_active), text(activity, R.id.card_detail_status));
    }

    @Test
    public void deleteRemovesTheWifiRefreshesTheMonitorAndCloses() throws Exception {
        Wifi wifi = saveWifi(5, "Home");
        saveWifi(6, "Office");
        connectTo(6);
        final DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class,
                DetailsActivity.newIntent(app, wifi)).setup().get();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "Home".equals(text(activity, R.id.card_detail_title));
            }
        });
        assertEquals(app.getString(R.string.network_inactive), text(activity, R.id.card_detail_status));
        while (shadowOf(app).getNextStartedService() != null) {
            // Drops the services started before the tap.
        }

        activity.findViewById(R.id.card_detail_delete).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        });

        List<RealmWifi> left = Realm.getInstance(component().getRealm()).where(RealmWifi.class).findAll();
        assertEquals(1, left.size());
        assertEquals(6, left.get(0).getWifiId());
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(SystemMonitorService.class.getName(), service.getComponent().getClassName());
        assertEquals("com.talvovan.speedtest.systemMonitor.action.REQUEST_SHOW", service.getAction());
    }

    @Test
    public void unknownWifiClosesTheScreen() throws Exception {
        Wifi gone = Wifi.builder().setId(42).setName("Gone").setLastConnection(1L)
                .setStatsList(new ArrayList<WifiStats>()).build();
        final DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class,
                DetailsActivity.newIntent(app, gone)).setup().get();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    private static AppComponent component() {
        return ((MainApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
    }

    private static Wifi saveWifi(int id, String name) {
        List<WifiStats> stats = new ArrayList<>();
        // Oldest first, as saveWifi keeps them.
        stats.add(WifiStats.builder().setWifiId(id).setTimestamp(1000L).setDownSpeed(1f).setUpSpeed(1f).build());
        stats.add(WifiStats.builder().setWifiId(id).setTimestamp(2000L).setDownSpeed(LAST_DOWN).setUpSpeed(LAST_UP).build());
        Wifi wifi = Wifi.builder().setId(id).setName(name).setLastConnection(2000L).setStatsList(stats).build();
        component().getSpeedTestRepository().saveWifi(wifi);
        return wifi;
    }

    private void connectTo(int networkId) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setNetworkId(networkId);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    private static String text(DetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the condition holds: the use cases run on a worker thread. */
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
