/*
 * Loads the known wifi entries and decides which connection state the list view shows. onStart
 * clears wifiList and subscribes a WifiSubscriber to the use case's output through the
 * SchedulingTransformer; the subscriber appends items and, on completion, sorts the list and calls
 * updateWifiState. setView hands the wifiList object itself to the view, and each later load
 * clears and refills that same object in place. Clicks record an event through the view, while
 * speed-test requests and the running flag are passed on to MainPresenter.
 */
package com.talvovan.speedtest.presentation.main;

import android.net.wifi.WifiInfo;

import com.talvovan.speedtest.domain.model.Wifi;
import com.talvovan.speedtest.domain.usecase.CurrentWifiUseCase;
import com.talvovan.speedtest.support.NetworkChecker;
import com.lordavio.mvp.presenter.Presenter;
import com.lordavio.net.SchedulingTransformer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WifiPresenter extends Presenter<WifiPresenter.WifiView> {
    /**
     * Package-private so WifiSubscriber can append to it; isAnalyzed scans it and sortWifis
     * reorders it in place.
     */
    final List<Wifi> wifiList = new ArrayList<>();
    private final SchedulingTransformer executor;
    private final CurrentWifiUseCase getWifisUseCase;
    private final MainPresenter mainPresenter;
    /**
     * Package-private because WifiComparator reads it while sorting.
     */
    final NetworkChecker networkManager;

    public WifiPresenter(SchedulingTransformer executor, CurrentWifiUseCase getWifisUseCase, NetworkChecker networkManager,
                         MainPresenter mainPresenter) {
        this.executor = executor;
        this.getWifisUseCase = getWifisUseCase;
        this.networkManager = networkManager;
        this.mainPresenter = mainPresenter;
    }


    @Override
    public void setView(WifiPresenter.WifiView view) {
        super.setView(view);
        getView().setWifis(wifiList);
    }

    /**
     * Not on wifi gives NO_WIFI_CONNECTED; on wifi with a WifiInfo whose network id is in wifiList
     * gives WIFI_ACTIVE; a null WifiInfo or an id not in the list gives
     * WIFI_CONNECTED_NOT_ANALYZING. The view is told the data changed in every case.
     */
    public void updateWifiState() {
        if (networkManager.isWifiConnected()) {
            WifiInfo wifiInfo = networkManager.getWifiInfo();
            if (wifiInfo != null && isAnalyzed(wifiInfo)) {
                getView().setConnectionState(ConnectionState.WIFI_ACTIVE);
            } else {
                getView().setConnectionState(ConnectionState.WIFI_CONNECTED_NOT_ANALYZING);
            }
        } else {
            getView().setConnectionState(ConnectionState.NO_WIFI_CONNECTED);
        }
        getView().notifyDataChanged();
    }

    public void refresh() {
        updateWifiState();
    }

    @Override
    public void onStart() {
        // Clearing first keeps a repeated onStart from appending a second copy of the entries.
        wifiList.clear();
        executor.subscribe(getWifisUseCase.execute(null), new WifiSubscriber(this));
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
    }

    final void sortWifis() {
        Collections.sort(wifiList, new WifiComparator(this));
    }

    private boolean isAnalyzed(WifiInfo wifiInfo) {
        boolean isAnalyzed = false;
        for (Wifi wifi : wifiList) {
            if (wifi.getId() == wifiInfo.getNetworkId()) {
                isAnalyzed = true;
                break;
            }
        }
        return isAnalyzed;
    }

    public void bind(Wifi wifi) {
        trackEvent("main_activity", "click_wifi_details");
        getView().showWifiDetails(wifi);
    }

    public void onRunTestClick() {
        trackEvent("main_activity", "click_run_speed_test");
        mainPresenter.startSpeedTest();
    }

    public void onSelectWifi() {
        trackEvent("main_activity", "click_select_wifi");
        getView().showWifiSelection();
    }

    public void setRunning(boolean isRunning) {
        mainPresenter.setScanEnabled(isRunning);
    }

    private void trackEvent(String category, String action) {
        getView().trackEvent(category, action);
    }


    public interface WifiView extends Presenter.PresenterView {
        void setWifis(List<Wifi> wifis);

        void showWifiDetails(Wifi wifi);

        void showWifiSelection();

        void notifyDataChanged();

        void setConnectionState(ConnectionState state);

        void trackEvent(String category, String action);
    }

    public enum ConnectionState {NO_WIFI_CONNECTED, WIFI_CONNECTED_NOT_ANALYZING, WIFI_ACTIVE}
}
