/*
 * Shows the two-panel Wi-Fi help screen and acts as the view for HelpPresenter. Button taps arrive
 * through the bound click listeners, are logged with Analytics and forwarded to the presenter. The
 * presenter decides the outcome and calls back one of the HelpView methods here: close, open Wi-Fi
 * settings or the network check, slide to the second panel, or show the connected network name.
 * The panel slide runs two animations whose listeners flip the panels' visibility.
 */
package com.talvovan.speedtest.presentation.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvovan.speedtest.MainApplication;
import com.talvovan.speedtest.R;
import com.talvovan.speedtest.di.component.DaggerHelpComponent;
import com.talvovan.speedtest.presentation.network.NetworkCheckActivity;
import com.talvovan.speedtest.support.ViewAnimations;
import com.lordavio.mvp.android.PresenterActivity;
import com.lordavio.mvp.presenter.Presenter;
import com.lordavio.tracker.Analytics;

public class HelpActivity extends PresenterActivity
        implements HelpPresenter.HelpView {

    HelpPresenter presenter;

    @Bind(R.id.help_first_screen)
    View firstScreen;

    @Bind(R.id.help_next_screen)
    View nextScreen;

    @Bind(R.id.help_connected_to)
    TextView connectedToWifi;

    /**
     * One listener instance per panel is built with the activity and reused on every slide.
     */
    private final Animation.AnimationListener firstScreenAnimationListener =
            new FirstScreenAnimationListener(this);

    private final Animation.AnimationListener nextScreenAnimationListener =
            new NextScreenAnimationListener(this);

    /**
     * PresenterActivity uses these two overrides to pair this activity with its injected
     * presenter.
     */
    @Override
    protected HelpPresenter.HelpView getView() {
        return getHelpView();
    }

    @Override
    protected Presenter getPresenter() {
        return getHelpPresenter();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, HelpActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks up the panels, label and
        // buttons in this layout. Injection happens before bind, so presenter is already set by
        // the time the click listeners are attached.
        setContentView(R.layout.activity_help);

        injectDependencies();
        ButterKnife.bind(this);
    }

    private void injectDependencies() {
        DaggerHelpComponent.builder()
                .initialize(((MainApplication) getApplication()).getApplicationComponent())
                .build()
                .inject(this);
    }

    protected HelpPresenter getHelpPresenter() {
        return presenter;
    }

    protected HelpPresenter.HelpView getHelpView() {
        return this;
    }

    @OnClick(R.id.help_exit)
    protected void clickExit() {
        Analytics.track(getParent(), "help_activity", "click_exit");

        presenter.onExitClick();
    }

    @OnClick(R.id.help_select)
    protected void clickSelect() {
        Analytics.track(getParent(), "help_activity", "click_next");

        presenter.onNextClick();
    }

    @OnClick(R.id.help_not_now)
    protected void clickNotNow() {
        Analytics.track(getParent(), "help_activity", "click_not_now");

        presenter.onNotNowClick();
    }

    @OnClick(R.id.help_run_speed_test)
    protected void clickRunSpeedTest() {
        Analytics.track(getParent(), "help_activity", "click_run_speed_test");

        presenter.onRunSpeedTestClick();
    }

    @Override
    public void openWifiSettings() {
        // Both navigation methods finish this activity after starting the next screen, so back
        // does not return to the help panels.
        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        finish();
    }

    @Override
    public void openNetworkCheck() {
        startActivity(new Intent(this, NetworkCheckActivity.class));
        finish();
    }

    @Override
    public void close() {
        finish();
    }

    /**
     * Worked case: a 1080-pixel-wide first panel slides from 0 to -1080 while the next panel
     * slides in from 1080 to 0. Both use the duration argument 300, so they move together by one
     * screen width.
     */
    @Override
    public void slideToNextScreen() {
        int screenWidth = firstScreen.getWidth();

        Animation outAnimation =
                ViewAnimations.slideHorizontally(this, 0, -screenWidth,
                        300);
        outAnimation.setAnimationListener(firstScreenAnimationListener);
        firstScreen.startAnimation(outAnimation);

        Animation inAnimation =
                ViewAnimations.slideHorizontally(this, screenWidth, 0,
                        300);
        inAnimation.setAnimationListener(nextScreenAnimationListener);
        nextScreen.startAnimation(inAnimation);
    }

    @Override
    public void showConnectedWifi(String ssid) {
        // Fills the help_connected_to string resource with the network name as its format
        // argument.
        connectedToWifi.setText(getString(R.string.help_connected_to, ssid));
    }
}
