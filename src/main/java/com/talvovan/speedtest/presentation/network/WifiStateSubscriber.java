/*
 * Subscriber for the internet check. Only onNext is overridden, so completion and errors get
 * DefaultSubscriber's handling and the presenter is not told; a null item would fail when unboxed.
 */
package com.talvovan.speedtest.presentation.network;

import com.lordavio.core.rx.subscriber.DefaultSubscriber;

/**
 * Hands the internet check's answer to the presenter.
 */
class WifiStateSubscriber extends DefaultSubscriber<Boolean> {

    final NetworkCheckPresenter presenter;

    WifiStateSubscriber(NetworkCheckPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Boolean hasInternet) {
        presenter.onInternetChecked(hasInternet);
    }
}
