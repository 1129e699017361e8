/*
 * Collects the Wi-Fi emitted by the presenter's lookup. Once the stream completes, it fills the
 * view with the last measured speeds, the title, the name, the chart, and whether the device is
 * connected to that network. If nothing was emitted, the view is closed instead.
 */
package com.talvovan.speedtest.presentation.details;

import com.talvovan.speedtest.domain.model.Wifi;
import com.talvovan.speedtest.domain.model.WifiStats;
import com.lordavio.core.rx.subscriber.DefaultSubscriber;

import java.util.ArrayList;

class WifiSubscriber extends DefaultSubscriber {
    Wifi wifi;

    final DetailsPresenter presenter;

    WifiSubscriber(DetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        setWifi((Wifi) o);
    }

    public void setWifi(Wifi wifi) {
        super.onNext(wifi);
        // Only the latest emitted value is kept, since each onNext overwrites it.
        this.wifi = wifi;
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        if (wifi != null) {
            ArrayList<WifiStats> list = new ArrayList<>(wifi.getStatsList());
            // With stats recorded at three times, the third one in list order supplies the speeds
            // shown; an empty list leaves the speed fields as they were.
            if (!list.isEmpty()) {
                WifiStats lastStat = list.get(list.size() - 1);
                presenter.getView().showDownloadSpeed(lastStat.getDownSpeed());
                presenter.getView().showUploadSpeed(lastStat.getUpSpeed());
            }

            presenter.getView().setToolbarTitle(wifi.getName());
            presenter.getView().showWifiName(wifi.getName());
            presenter.getView().showStats(new ArrayList<WifiStats>(wifi.getStatsList()));
            presenter.getView().showNetworkStatus(presenter.networkChecker.isConnectedTo(wifi.getId()));
        } else {
            presenter.getView().closeView();
        }
    }
}
