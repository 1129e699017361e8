/*
 * Feeds the use case's Wifi stream into the presenter's wifiList: each item is appended as it
 * arrives, and only on completion is the list sorted and the connection state refreshed.
 */
package com.talvovan.speedtest.presentation.main;

import com.talvovan.speedtest.domain.model.Wifi;
import com.lordavio.core.rx.subscriber.DefaultSubscriber;

class WifiSubscriber extends DefaultSubscriber<Wifi> {
    final WifiPresenter presenter;

    WifiSubscriber(WifiPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        presenter.sortWifis();
        presenter.updateWifiState();
    }

    @Override
    public void onNext(Wifi wifi) {
        addWifi(wifi);
    }

    public void addWifi(Wifi wifi) {
        presenter.wifiList.add(wifi);
    }
}
