/*
 * Decides what the help screen does, based on whether the device is on Wi-Fi. On start it shows
 * the connected network name. The next button slides to the second panel when Wi-Fi is connected
 * and opens Wi-Fi settings otherwise, while the other buttons close the screen or open the network
 * check.
 */
package com.talvovan.speedtest.presentation.help;

import android.net.wifi.WifiInfo;

import com.talvovan.speedtest.support.NetworkChecker;
import com.lordavio.mvp.presenter.Presenter;

public class HelpPresenter extends Presenter<HelpPresenter.HelpView> {

    private final NetworkChecker wifiHelper;

    public HelpPresenter(NetworkChecker wifiHelper) {
        this.wifiHelper = wifiHelper;
    }

    @Override
    public void onStart() {
        if (wifiHelper.isWifiConnected()) {
            showWifiName();
        }
    }

    private void showWifiName() {
        WifiInfo info = wifiHelper.getWifiInfo();
        if (info != null) {
            // Removes every double-quote character, so an SSID reported wrapped in quotes, such as
            // "Home", is shown as Home.
            String ssid = info.getSSID().replace("\"", "");
            getView().showConnectedWifi(ssid);
        }
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    public void onExitClick() {
        HelpView view = getView();
        view.close();
    }

    public void onNextClick() {
        if (wifiHelper.isWifiConnected()) {
            getView().slideToNextScreen();
        } else {
            getView().openWifiSettings();
        }
    }

    public void onNotNowClick() {
        HelpView view = getView();
        view.close();
    }

    public void onRunSpeedTestClick() {
        HelpView view = getView();
        view.openNetworkCheck();
    }

    public interface HelpView extends Presenter.PresenterView {

        void showConnectedWifi(String ssid);

        void openWifiSettings();

        void openNetworkCheck();

        void close();

        void slideToNextScreen();
    }
}
