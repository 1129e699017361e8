/*
 * Keeps the view in step with the Wi-Fi state and runs a two-stage flow. At first the centre
 * button starts a network check that may start the test; after onTestFinished the same button
 * closes the screen. The check runs WifiStateUseCase through the SchedulingTransformer, and its
 * boolean comes back through WifiStateSubscriber into onInternetChecked.
 */
package com.talvovan.speedtest.presentation.network;

import com.talvovan.speedtest.domain.repository.WifiRepository;
import com.talvovan.speedtest.domain.usecase.WifiStateUseCase;
import com.talvovan.speedtest.support.NetworkChecker;
import com.lordavio.net.SchedulingTransformer;
import com.lordavio.mvp.presenter.Presenter;

import rx.Subscription;

/**
 * Drives the speed-test screen: shows the current Wi-Fi, checks Wi-Fi and internet access before a
 * test starts, and closes the screen once the test is done.
 */
public class NetworkCheckPresenter extends Presenter<NetworkCheckPresenter.NetworkCheckView> {

    /**
     * Holds only the most recent internet check, so that is the one onStop cancels.
     */
    private Subscription subscription;

    private final SchedulingTransformer useCaseExecutor;

    private final WifiStateUseCase wifiStateUseCase;

    private final NetworkChecker networkChecker;

    /**
     * Starts false and only ever becomes true, in onTestFinished, and it decides what the centre
     * button does.
     */
    private boolean testFinished;

    public NetworkCheckPresenter(SchedulingTransformer useCaseExecutor, WifiStateUseCase wifiStateUseCase, WifiRepository wifiRepository, NetworkChecker networkChecker) {
        this.useCaseExecutor = useCaseExecutor;
        this.wifiStateUseCase = wifiStateUseCase;
        this.networkChecker = networkChecker;
    }

    @Override
    public void onStart() {
        // Refreshes the Wi-Fi label each time the screen starts, because WifiStateReceiver reports
        // changes only while it is registered.
        onNetworkStatusChanged(networkChecker.isWifiConnected());
    }

    @Override
    public void onStop() {
        // Only a pending internet check is cancelled; a running test goes on in the service.
        if (subscription != null) {
            // Unsubscribing keeps a check that finishes after the screen stops from reaching
            // onInternetChecked and the view.
            subscription.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
    }

    public void onNetworkStatusChanged(boolean connected) {
        // connected comes from isWifiConnected or from WifiStateReceiver; the SSID is read only in
        // the connected branch.
        if (connected) {
            // Android reports UTF-8 SSIDs wrapped in double quotes.
            getView().showWifiName(networkChecker.getWifiInfo().getSSID().replace("\"", ""));
        } else {
            getView().showDisconnected();
        }
    }

    /**
     * The centre button starts the test, and once the test has finished it closes the screen.
     */
    public void onTestCenterClicked(boolean fromSystemMonitor) {
        // Before the first finish a click always starts a check. After it, every click closes the
        // screen, since nothing resets the flag.
        if (testFinished) {
            getView().trackDoneClick();
            onCloseRequested(fromSystemMonitor);
        } else {
            getView().trackStartClick();
            checkNetwork();
        }
    }

    /**
     * Off Wi-Fi the retry dialog shows; on Wi-Fi the internet access is checked off the main
     * thread and the answer arrives in onInternetChecked.
     */
    public void checkNetwork() {
        if (!networkChecker.isWifiConnected()) {
            getView().showRetryDialog();
            return;
        }
        // The subscription is kept so onStop can cancel it, and the subscriber passes the boolean
        // on to onInternetChecked.
        subscription = useCaseExecutor.subscribe(wifiStateUseCase.execute(null), new WifiStateSubscriber(this));
    }

    /**
     * Package-private so WifiStateSubscriber can call it. On true the started state is shown
     * before the view starts the test.
     */
    void onInternetChecked(boolean hasInternet) {
        if (hasInternet) {
            getView().showTestStarted();
            getView().startTest();
        } else {
            getView().showNoInternetDialog();
        }
    }

    public void onTestFinished() {
        // Changes only what the next centre click does; the view is not touched here.
        testFinished = true;
    }

    public void onExitClicked() {
        getView().closeScreen();
    }

    /**
     * A screen opened from the system monitor has no main screen below it, so one is opened.
     */
    public void onCloseRequested(boolean fromSystemMonitor) {
        if (fromSystemMonitor) {
            getView().navigateToMain();
        }
        getView().closeScreen();
    }

    /**
     * The activity implements this contract. The track methods are called before the matching
     * action runs.
     */
    public interface NetworkCheckView extends Presenter.PresenterView {

        void showWifiName(String wifiName);

        void showDisconnected();

        void showTestStarted();

        void showRetryDialog();

        void showNoInternetDialog();

        void navigateToMain();

        void startTest();

        void closeScreen();

        void trackStartClick();

        void trackDoneClick();
    }
}
