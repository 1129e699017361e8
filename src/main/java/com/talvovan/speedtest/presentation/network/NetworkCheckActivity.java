/*
 * A screen that runs an on-demand speed test. Dagger supplies the presenter, ButterKnife binds the
 * views, and the presenter drives the screen through the NetworkCheckView methods: Wi-Fi name,
 * test start, dialogs, navigation and closing. Back, the toolbar's up arrow and the centre button
 * go to the presenter with a flag saying whether the screen was opened from the system monitor.
 * startTest registers the speed-test receiver and then starts the intent service. finishTest shows
 * a done icon, starts a scheduled check, tells the presenter and asks the system monitor service
 * to show.
 */
package com.talvovan.speedtest.presentation.network;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.talvovan.speedtest.MainApplication;
import com.talvovan.speedtest.R;
import com.talvovan.speedtest.ads.AdRequestProvider;
import com.talvovan.speedtest.di.component.DaggerNetworkCheckComponent;
import com.talvovan.speedtest.presentation.main.MainActivity;
import com.talvovan.speedtest.presentation.network.view.RippleBackground;
import com.talvovan.speedtest.receivers.SpeedTestReceiver;
import com.talvovan.speedtest.receivers.UpdateNetworkReceiver;
import com.talvovan.speedtest.services.SpeedTestIntentService;
import com.talvovan.speedtest.support.NetworkChecker;
import com.talvovan.speedtest.systemMonitor.SystemMonitorService;
import com.lordavio.mvp.android.PresenterActivity;
import com.lordavio.tracker.Analytics;

public class NetworkCheckActivity extends PresenterActivity<NetworkCheckPresenter,
        NetworkCheckPresenter.NetworkCheckView>
        implements NetworkCheckPresenter.NetworkCheckView {

    /**
     * Key of the boolean extra read in onCreate; an intent built by createIntent lacks it, which
     * reads as false.
     */
    private static final String EXTRA_COMING_FROM_SYSTEM_MONITOR = "coming_from_system_monitor";

    @Inject
    NetworkCheckPresenter presenter;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.wifi_name)
    TextView wifiNameView;
    @Bind(R.id.down_label)
    TextView downLabel;
    @Bind(R.id.up_label)
    TextView upLabel;
    @Bind(R.id.down_speed)
    TextView downSpeedView;
    @Bind(R.id.up_speed)
    TextView upSpeedView;
    @Bind(R.id.phone_icon_view)
    FrameLayout phoneIconView;
    @Bind(R.id.world_icon_view)
    FrameLayout worldIconView;
    @Bind(R.id.btn_test_center)
    FloatingActionButton btnTestCenter;
    @Bind(R.id.progress)
    NetworkCheckProgress networkCheckProgress;
    @Bind(R.id.ad_container)
    View adContainer;
    @Bind(R.id.ad_view)
    PublisherAdView adView;
    @Bind(R.id.rippleBackgroundAnim)
    RippleBackground rippleBackgroundAnim;


    NetworkChecker networkChecker;

    /**
     * Both receivers are built with this activity up front and registered later. The Wi-Fi one is
     * registered between onResume and onPause, and the speed-test one from startTest until the
     * next onPause.
     */
    private final SpeedTestReceiver networkReceiver = new NetworkCheckReceiver(this);
    private final UpdateNetworkReceiver wifiReceiver = new WifiStateReceiver(this);

    /**
     * Handed to the presenter on each close request and each centre-button tap.
     */
    private boolean comingFromSystemMonitor;

    public static Intent createIntent(Context context) {
        return new Intent(context, NetworkCheckActivity.class);
    }

    public static Intent createIntentFromSystemMonitor(Context context, boolean value) {
        Intent intent = createIntent(context);
        intent.putExtra(EXTRA_COMING_FROM_SYSTEM_MONITOR, value);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setContentView must precede setupViews, because the binding inside it looks every view
        // up in this layout. The extra is read last, so comingFromSystemMonitor stays false until
        // the end of onCreate.
        setContentView(R.layout.activity_network_check);

        injectDependencies();
        setupViews();

        comingFromSystemMonitor = getIntent().getBooleanExtra(EXTRA_COMING_FROM_SYSTEM_MONITOR, false);
    }

    @Override
    public void onBackPressed() {
        // The presenter is told before the default back handling, which normally finishes the
        // activity.
        presenter.onCloseRequested(comingFromSystemMonitor);
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so the Wi-Fi receiver only listens while the
        // screen is in the foreground.
        wifiReceiver.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        wifiReceiver.unregister(this);
        try {
            // onResume does not register this receiver again. A test started before leaving the
            // screen therefore stops reporting here after a pause, until startTest registers it
            // anew.
            networkReceiver.unregister(this);
        } catch (IllegalArgumentException e) {
            // The receiver is only registered once a test has been started
            return;
        }
    }

    @Override
    protected NetworkCheckPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected NetworkCheckPresenter.NetworkCheckView getView() {
        return this;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up arrow is handled; like back, it goes to the presenter with the
        // system-monitor flag, and every item still reaches super.
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                presenter.onCloseRequested(comingFromSystemMonitor);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private void setupViews() {
        // bind must run first, since setupToolbar, setupAds and startRippleAnimation all use bound
        // fields.
        ButterKnife.bind(this);
        setupToolbar();
        setupAds();
        startRippleAnimation();
    }

    private void injectDependencies() {
        // Builds this screen's component on top of the application component and fills the @Inject
        // presenter; the application object must be a MainApplication for the cast to hold.
        DaggerNetworkCheckComponent.builder()
                .initialize(((MainApplication) getApplication()).getApplicationComponent())
                .build()
                .inject(this);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void startRippleAnimation() {
        rippleBackgroundAnim.startAnimation();
    }

    @Override
    public void showWifiName(String wifiName) {
        wifiNameView.setText(wifiName);
    }

    @Override
    public void showDisconnected() {
        wifiNameView.setText(getString(R.string.network_check_disconnected));
    }

    private void setupAds() {
        // The listener goes on before loadAd, so it is in place for every callback of this load;
        // each call builds its request from a new AdRequestProvider.
        adView.setAdListener(new NetworkCheckAdListener(this));

        AdRequestProvider adRequestProvider = new AdRequestProvider();
        adView.loadAd(adRequestProvider.createAdRequest());
    }

    final void animateAdIn() {
        Animation in = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        adContainer.startAnimation(in);
    }

    /**
     * Brings the centre button back with a done icon, then starts a scheduled check through
     * SpeedTestIntentService with false. The presenter is told of the finish only after that, and
     * the system monitor is asked to show last.
     */
    final void finishTest() {
        btnTestCenter.setImageDrawable(getResources().getDrawable(R.drawable.ic_done));
        btnTestCenter.setVisibility(View.VISIBLE);

        SpeedTestIntentService.startScheduleCheck(getApplicationContext(), false);
        presenter.onTestFinished();
        SystemMonitorService.requestShow(this);
    }

    @OnClick(R.id.btn_test_center)
    protected void onClickTestCenter(View view) {
        presenter.onTestCenterClicked(comingFromSystemMonitor);
    }

    @Override
    public void showTestStarted() {
        btnTestCenter.setVisibility(View.INVISIBLE);
        phoneIconView.setVisibility(View.VISIBLE);
        worldIconView.setVisibility(View.VISIBLE);
        networkCheckProgress.setVisibility(View.VISIBLE);

        downLabel.setVisibility(View.VISIBLE);
        upLabel.setVisibility(View.VISIBLE);
        downSpeedView.setVisibility(View.VISIBLE);
        upSpeedView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRetryDialog() {
        // Cancelable is false on both builder and dialog, so neither back nor an outside tap
        // dismisses it; the user must pick the retry or the exit button.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(getString(R.string.network_dialog_title))
                .setMessage(getString(R.string.network_dialog_message))
                .setPositiveButton(getString(R.string.network_dialog_check), new RetryDialogListener(this))
                .setNegativeButton(getString(R.string.network_dialog_exit), new ExitDialogListener(this));
        AppCompatDialog dialog = alertDialogBuilder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void showNoInternetDialog() {
        // A dialog is not shown once the activity is finishing. Like the retry dialog, this one
        // can only close through its button.
        if (isFinishing()) return;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(getString(R.string.network_dialog_no_internet_title))
                .setMessage(getString(R.string.network_dialog_no_internet_message))
                .setPositiveButton(getString(R.string.network_dialog_ok), new NoInternetDialogListener(this));
        AppCompatDialog dialog = alertDialogBuilder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void navigateToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is required because the start goes through the application
        // context rather than this activity; the OR keeps any flags already on the intent.
        intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplicationContext().startActivity(intent);
    }

    @Override
    public void startTest() {
        // The receiver is registered before the service starts, so nothing the service reports can
        // come before it listens; onPause undoes this registration.
        networkReceiver.register(this);
        SpeedTestIntentService.startOnDemandCheck(this);
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void trackStartClick() {
        Analytics.track(this, "network_check_activity", "click_start");
    }

    @Override
    public void trackDoneClick() {
        Analytics.track(this, "network_check_activity", "click_done");
    }

}
