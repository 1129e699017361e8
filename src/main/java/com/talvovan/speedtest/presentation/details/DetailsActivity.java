/*
 * Detail screen for one saved Wi-Fi network, identified by the id passed in the launching intent.
 * onCreate injects the presenter, gives it the id, inflates the layout, binds the views and starts
 * loading an ad. The presenter then drives the screen through the DetailsView methods implemented
 * here, such as the chart, the speeds, the name and the connection state. A network receiver
 * registered between onResume and onPause feeds connection changes to the presenter, and the
 * run-test and delete clicks are tracked and forwarded to it.
 */
package com.talvovan.speedtest.presentation.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.talvovan.speedtest.MainApplication;
import com.talvovan.speedtest.R;
import com.talvovan.speedtest.ads.AdRequestProvider;
import com.talvovan.speedtest.di.component.DaggerDetailsComponent;
import com.talvovan.speedtest.domain.model.Wifi;
import com.talvovan.speedtest.domain.model.WifiStats;
import com.talvovan.speedtest.domain.usecase.WifiByIndexUseCase;
import com.talvovan.speedtest.presentation.details.DetailsPresenter.DetailsView;
import com.talvovan.speedtest.presentation.network.NetworkCheckActivity;
import com.talvovan.speedtest.receivers.UpdateNetworkReceiver;
import com.talvovan.speedtest.support.SpeedFormatter;
import com.talvovan.speedtest.systemMonitor.SystemMonitorService;
import com.lordavio.mvp.android.PresenterActivity;
import com.lordavio.net.SchedulingTransformer;
import com.lordavio.tracker.Analytics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Serves both as the host activity and as the view the presenter calls back into; getView returns
 * this instance.
 */
public class DetailsActivity extends PresenterActivity<DetailsPresenter, DetailsView> implements DetailsView {

    @Bind(R.id.toolbar)
    protected Toolbar toolbar;

    @Bind(R.id.header_icon_status_badge)
    protected FrameLayout headerIconBadge;

    @Bind(R.id.header_icon_title)
    protected TextView iconLetter;

    @Bind(R.id.card_detail_title)
    protected TextView title;

    @Bind(R.id.card_detail_status)
    protected TextView status;

    @Bind(R.id.tvSummaryCurrentSpeedContent)
    protected TextView tvDownloadSpeed;

    @Bind(R.id.tvSummaryCurrentSpeedUploadContent)
    protected TextView tvUploadSpeed;

    @Bind(R.id.card_detail_chart)
    protected LineChart chart;

    @Bind(R.id.card_detail_run)
    protected View runTest;

    @Bind(R.id.ad_card)
    protected CardView adCardview;

    @Bind(R.id.ad_view)
    protected PublisherAdView adView;

    /**
     * Read directly by WifiStatusReceiver, which forwards connection changes to it.
     */
    @Inject
    DetailsPresenter presenter;

    @Inject
    WifiByIndexUseCase wifiRepository;

    /**
     * Id read from the intent extra; it is 0 when the extra is absent.
     */
    private int wifiId;

    @Inject
    SchedulingTransformer useCase;

    /**
     * One receiver is created with the activity and reused across cycles; it is registered in
     * onResume and unregistered in onPause.
     */
    private final UpdateNetworkReceiver networkListener = new WifiStatusReceiver(this);


    /**
     * Only the network's id goes into the extra; everything else is loaded by the presenter from
     * that id.
     */
    public static Intent newIntent(Context context, Wifi wifi) {
        Intent intent = new Intent(context, DetailsActivity.class);
        intent.putExtra("details.extras.WIFI_ID", wifi.getId());
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before readWifiIdFromIntent, which calls the injected presenter.
        injectDependencies();
        readWifiIdFromIntent();
        setContentView(R.layout.activity_details);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; setupAds then uses the bound adView.
        ButterKnife.bind(this);
        setupAds();
    }

    @Override
    protected void onResume() {
        super.onResume();
        networkListener.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        networkListener.unregister(this);
    }

    private void readWifiIdFromIntent() {
        // A missing extra yields 0, and that value is passed on to the presenter as the id.
        wifiId = getIntent().getIntExtra("details.extras.WIFI_ID", 0);
        presenter.setWifiId(wifiId);
    }

    @Override
    public void setToolbarTitle(String title) {
        toolbar.setTitle(title);
        // The toolbar is installed as the action bar before getSupportActionBar is called, so the
        // up arrow is enabled on this toolbar's bar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void injectDependencies() {
        DaggerDetailsComponent.builder()
                .initialize(((MainApplication) getApplication()).getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation goes through the presenter, which calls back closeView; the event still
        // falls through to the superclass, and its result is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                presenter.closeView();
                break;
            default:
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected DetailsView getView() {
        return this;
    }

    @Override
    protected DetailsPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showStats(List<WifiStats> stats) {
        // Each stat becomes one x index, labelled by its millisecond timestamp as day and time,
        // for example "07 - 14:05". Speeds are divided by 1024 twice, so a download of 5,242,880
        // is plotted as 5.
        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd - HH:mm", Locale.getDefault());
        List<String> xVal = new ArrayList<>();
        List<Entry> yValDownload = new ArrayList<Entry>();
        List<Entry> yValUpload = new ArrayList<Entry>();
        for (int i = 0; i < stats.size(); i++) {
            WifiStats stat = stats.get(i);
            float downloadVal = stat.getDownSpeed() / 1024 / 1024;
            yValDownload.add(new Entry(downloadVal, i));
            float uploadVal = stat.getUpSpeed() / 1024 / 1024;
            yValUpload.add(new Entry(uploadVal, i));
            xVal.add(dateFormatter.format(new Date(stat.getTimestamp())));
        }

        LineDataSet setDownload = new LineDataSet(yValDownload, "Downstream");
        setDownload.setAxisDependency(YAxis.AxisDependency.LEFT);
        setDownload.setColor(getResources().getColor(R.color.chart_downstream));
        setDownload.setCircleRadius(0.0F);

        LineDataSet setUpload = new LineDataSet(yValUpload, "Upstream");
        setUpload.setAxisDependency(YAxis.AxisDependency.LEFT);
        setUpload.setColor(getResources().getColor(R.color.chart_upstream));
        setUpload.setCircleRadius(0.0F);

        List<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(setDownload);
        dataSets.add(setUpload);

        //create a data object with the datasets
        LineData data = new LineData(xVal, dataSets);
        // Hides the numeric labels that would otherwise be drawn next to each point.
        data.setDrawValues(false);

        //set data
        chart.setData(data);
        chart.setDescription(null);

        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);

        // Leaves 40 percent of the axis range empty above and below the data, so the lines do not
        // touch the chart edges.
        chart.getAxis(YAxis.AxisDependency.LEFT).setSpaceTop(40f);
        chart.getAxis(YAxis.AxisDependency.LEFT).setSpaceBottom(40f);
        chart.getAxis(YAxis.AxisDependency.LEFT).setLabelCount(6, false);
        // Both series depend on the left axis, so the right axis is turned off.
        chart.getAxisRight().setEnabled(false);
        chart.getLegend().setPosition(Legend.LegendPosition.ABOVE_CHART_RIGHT);

        // At most 6 x entries are visible at once, and the view is moved to the end of the x
        // values. With 20 stats the last 6 are shown, and the user drags to see older ones, since
        // drag stays enabled below.
        chart.setVisibleXRangeMaximum(6);
        chart.moveViewToX(data.getXVals().size());
        chart.setPinchZoom(false);
        chart.setScaleEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);

        chart.setHighlightPerTapEnabled(false);
        chart.setHighlightPerDragEnabled(true);
        chart.setDragEnabled(true);

        // Left and right padding come from dimension resources; top and bottom are 0.
        chart.setViewPortOffsets(getResources().getDimensionPixelOffset(R.dimen.graph_left_margin), 0,
                getResources().getDimensionPixelOffset(R.dimen.graph_right_margin), 0);

        // Forces a redraw with the new data and settings.
        chart.invalidate();
    }

    @OnClick(R.id.card_detail_run)
    protected void onClickRunTest(View view) {
        Analytics.track(this, "details_activity", "click_run_speed_test_now");
        presenter.runSpeedTest();
    }

    @OnClick(R.id.card_detail_delete)
    protected void onClickDeleteWifi(View view) {
        Analytics.track(this, "details_activity", "click_delete");
        presenter.deleteWifi();
    }

    @Override
    public void showWifiName(String name) {
        title.setText(name);
        // The name must be non-empty, because substring(0, 1) throws on an empty string; the icon
        // shows the first character in upper case.
        iconLetter.setText(name.substring(0, 1).toUpperCase());
    }

    @Override
    public void showNetworkStatus(boolean connected) {
        // When connected, the active text and color show and the run-test button is visible.
        // Otherwise the button is made INVISIBLE, which hides it but keeps its space in the
        // layout.
        if (connected) {
            status.setText(R.string.network_active);
            status.setTextColor(getResources().getColor(R.color.activeFontColor));
            runTest.setVisibility(View.VISIBLE);
            headerIconBadge.setBackgroundDrawable(getResources().getDrawable(R.drawable.header_icon_wifi_background));
        } else {
            status.setText(R.string.network_inactive);
            status.setTextColor(getResources().getColor(R.color.inactiveFontColor));
            runTest.setVisibility(View.INVISIBLE);
            headerIconBadge.setBackgroundDrawable(getResources().getDrawable(R.drawable.header_icon_wifi_off_background));
        }
    }

    @Override
    public void closeView() {
        finish();
    }

    @Override
    public void openNetworkCheck() {
        startActivity(NetworkCheckActivity.createIntent(this));
    }

    @Override
    public void startMonitorService() {
        // Called by the presenter after a delete completes, just before closeView.
        SystemMonitorService.requestShow(this);
    }

    @Override
    public void showUploadSpeed(float uploadSpeed) {
        tvUploadSpeed.setText(SpeedFormatter.formatSpeed(this, uploadSpeed));
    }

    @Override
    public void showDownloadSpeed(float downloadSpeed) {
        tvDownloadSpeed.setText(SpeedFormatter.formatSpeed(this, downloadSpeed));
    }

    /**
     * The listener is set before loadAd, so it is in place for the load result; the ad card is
     * made visible from that listener once an ad loads.
     */
    protected void setupAds() {
        adView.setAdListener(new AdEventListener(this));
        adView.loadAd(new AdRequestProvider().createAdRequest());
    }

}
