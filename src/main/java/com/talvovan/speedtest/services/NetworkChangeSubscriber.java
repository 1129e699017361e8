/*
 * Collects the Wifi items emitted for NetworkChangeIntentService and keeps only the last one. When
 * the stream completes, it starts the service's launch notification only if that last item is
 * missing or null.
 */
package com.talvovan.speedtest.services;

import com.talvovan.speedtest.domain.model.Wifi;
import com.lordavio.core.rx.subscriber.DefaultSubscriber;

class NetworkChangeSubscriber extends DefaultSubscriber {

    final NetworkChangeIntentService service;
    Wifi wifi;

    NetworkChangeSubscriber(NetworkChangeIntentService service) {
        this.service = service;
    }

    @Override
    public void onNext(Object item) {
        setWifi((Wifi) item);
    }

    @Override
    public void onCompleted() {
        // A null item counts the same as no item at all.
        if (wifi == null) {
            NetworkChangeIntentService.startLaunchNotification(service);
        }
    }

    public void setWifi(Wifi wifi) {
        this.wifi = wifi;
    }
}
