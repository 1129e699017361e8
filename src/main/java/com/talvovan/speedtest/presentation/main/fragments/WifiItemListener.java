/*
 * Routes adapter clicks to the dashboard: wifi clicks go to onWifiSelected, and the two action
 * buttons go to the presenter's select-wifi and run-test handlers.
 */
package com.talvovan.speedtest.presentation.main.fragments;

import com.talvovan.speedtest.domain.model.Wifi;
import com.talvovan.speedtest.presentation.main.adapter.WifiAdapter;

class WifiItemListener implements WifiAdapter.AdapterListener {

    final DashboardFragment dashboard;

    WifiItemListener(DashboardFragment dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onItemClick(int position) {
        // The position is used as a wifi id; with no match findWifiById returns null, which is
        // then passed on.
        Wifi wifi = dashboard.findWifiById(position);
        dashboard.onWifiSelected(wifi);
    }

    @Override
    public void onWifiClick(Wifi wifi) {
        dashboard.onWifiSelected(wifi);
    }

    @Override
    public void onNotConnectedAction() {
        dashboard.presenter.onSelectWifi();
    }

    @Override
    public void onNotAnalyzingAction() {
        dashboard.presenter.onRunTestClick();
    }
}
