/*
 * Decides whether the speed notification should appear. It first resolves an id of -1 to the
 * network id of the currently connected wifi. If the sticky notification setting is on, it loads
 * that wifi and sends its newest stats to the service as a show request; otherwise it asks the
 * service to hide. Nothing is drawn here: both outcomes go back through SystemMonitorService as
 * new intents.
 */
package com.talvovan.speedtest.systemMonitor;

import android.content.Context;
import android.net.wifi.WifiInfo;

import com.talvovan.speedtest.domain.model.Wifi;
import com.talvovan.speedtest.domain.model.WifiStats;
import com.talvovan.speedtest.domain.usecase.WifiByIndexUseCase;
import com.talvovan.speedtest.settings.AppPreferences;
import com.talvovan.speedtest.support.NetworkChecker;
import com.lordavio.net.SchedulingTransformer;
import com.lordavio.core.rx.subscriber.DefaultSubscriber;

import java.util.Iterator;

class RequestShowAction extends SystemMonitorAction {

    private final SchedulingTransformer interactor;
    private final WifiByIndexUseCase wifiRepository;
    private final AppPreferences settings;
    /**
     * Not final because execute may replace -1 with the connected network's id.
     */
    private int wifiId;

    public RequestShowAction(Context context, SchedulingTransformer interactor, WifiByIndexUseCase wifiRepository, int wifiId, AppPreferences settings) {
        super(context);
        this.interactor = interactor;
        this.wifiRepository = wifiRepository;
        this.wifiId = wifiId;
        this.settings = settings;
    }

    @Override
    public void execute() {
        NetworkChecker networkChecker = new NetworkChecker(getContext());

        if (wifiId == -1) {
            WifiInfo currentWifi = networkChecker.getWifiInfo();
            // With no wifi info the id stays -1 and is still passed to the use case.
            if (currentWifi != null) {
                wifiId = currentWifi.getNetworkId();
            }
        }

        if (settings.isStickyNotificationActive()) {
            interactor.subscribe(
                    wifiRepository.execute(wifiId),
                    new WifiSubscriber(getContext())
            );
        } else {
            SystemMonitorService.hideNotification(getContext());
        }
    }

    private static class WifiSubscriber extends DefaultSubscriber {

        private final Context context;
        Wifi wifi;

        private WifiSubscriber(Context context) {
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

            // A missing wifi, a null stats list or an empty stats list all lead to a hide request
            // instead of a notification with no speeds.
            if (wifi == null || wifi.getStatsList() == null || wifi.getStatsList().isEmpty()) {
                SystemMonitorService.hideNotification(context);
                return;
            }

            Iterator<WifiStats> statsIterator = wifi.getStatsList().iterator();

            // The last entry holds the latest measured speeds
            WifiStats currentStats = statsIterator.next();
            // One pass walks to the end: for stats [A, B, C] currentStats ends at C, and a
            // single-entry list keeps A because the loop body never runs.
            while (statsIterator.hasNext()) {
                currentStats = statsIterator.next();
            }

            SystemMonitorService.showNotification(
                    context,
                    wifi.getId(),
                    wifi.getName(),
                    currentStats.getDownSpeed(),
                    currentStats.getUpSpeed()
            );
        }
    }

}
