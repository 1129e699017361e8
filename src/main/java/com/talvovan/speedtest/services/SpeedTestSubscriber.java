/*
 * Receives the current-network lookup of a scheduled run and keeps the last Wifi it saw,
 * forwarding each one to the base subscriber first. When the stream completes with a non-null last
 * item, it queues an on-demand speed test through the application context.
 */
package com.talvovan.speedtest.services;

import com.talvovan.speedtest.domain.model.Wifi;
import com.lordavio.core.rx.subscriber.DefaultSubscriber;

class SpeedTestSubscriber extends DefaultSubscriber {

    final SpeedTestIntentService service;
    Wifi wifi;

    SpeedTestSubscriber(SpeedTestIntentService service) {
        this.service = service;
    }

    @Override
    public void onNext(Object item) {
        setWifi((Wifi) item);
    }

    public void setWifi(Wifi wifi) {
        super.onNext(wifi);
        this.wifi = wifi;
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        // Without a known network no test is queued, so a scheduled run off a recognised Wi-Fi
        // ends here.
        if (wifi != null) {
            SpeedTestIntentService.startOnDemandCheck(service.getApplicationContext());
        }
    }
}
