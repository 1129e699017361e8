/*
 * Handles a tap on the monitor notification: it records an analytics event, then loads the wifi
 * for the stored id through the use case on the scheduling transformer. Once that stream
 * completes, it launches an activity in a fresh task. The subscriber keeps the last wifi emitted
 * in onNext and reads it only in onCompleted, so the choice of screen waits for the whole stream
 * to finish.
 */
package com.talvovan.speedtest.systemMonitor;

import android.content.Context;
import android.content.Intent;

import com.talvovan.speedtest.domain.model.Wifi;
import com.talvovan.speedtest.domain.usecase.WifiByIndexUseCase;
import com.talvovan.speedtest.presentation.details.DetailsActivity;
import com.talvovan.speedtest.presentation.network.NetworkCheckActivity;
import com.talvovan.speedtest.support.NetworkChecker;
import com.lordavio.net.SchedulingTransformer;
import com.lordavio.core.rx.subscriber.DefaultSubscriber;
import com.lordavio.tracker.Analytics;

class ClickNotificationAction extends SystemMonitorAction {

    private final SchedulingTransformer interactor;
    private final WifiByIndexUseCase wifiRepository;
    private final int wifiId;

    ClickNotificationAction(Context context, SchedulingTransformer interactor, WifiByIndexUseCase wifiRepository, int wifiId) {
        super(context);
        this.interactor = interactor;
        this.wifiRepository = wifiRepository;
        this.wifiId = wifiId;
    }

    @Override
    void execute() {
        Analytics.track(getContext(), "system_monitor", "system_monitor_click");

        // The activity is started in the subscriber's onCompleted, not here; execute returns as
        // soon as the subscription is set up.
        interactor.subscribe(
                wifiRepository.execute(wifiId),
                new ClickNotificationSubscriber(getContext())
        );
    }

    private static class ClickNotificationSubscriber extends DefaultSubscriber {

        private final Context context;
        /**
         * Null until onNext delivers a value; if the stream completes without emitting, it stays
         * null and the connected-network check is skipped.
         */
        private Wifi wifi;

        private ClickNotificationSubscriber(Context context) {
            this.context = context;
        }

        @Override
        public void onNext(Object o) {
            setWifi((Wifi) o);
        }

        public void setWifi(Wifi wifi) {
            super.onNext(wifi);
            this.wifi = wifi;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();

            Intent intent;

            NetworkChecker networkChecker = new NetworkChecker(context);

            // Opens the network check when already connected to this wifi, else its details
            if (wifi != null && networkChecker.isConnectedTo(wifi.getId())) {
                intent = NetworkCheckActivity.createIntentFromSystemMonitor(context, true);
            } else {
                intent = DetailsActivity.newIntent(context, wifi);
            }

            // NEW_TASK is needed because the context here is the service, not an activity;
            // CLEAR_TASK also drops any activities already in that task, so the chosen screen
            // becomes its only one.
            intent.setFlags(
                    intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
            );
            context.startActivity(intent);
        }
    }
}
