/*
 * Handles connectivity changes and the actions of its own new-Wi-Fi notification on the
 * IntentService worker thread. A connection change is first classified as Wi-Fi or not. On Wi-Fi
 * with internet access, it looks up the stored Wifi record, broadcasts WIFI_CONNECTED and asks
 * SystemMonitorService to show the notification for that network. Otherwise, it broadcasts
 * WIFI_DISCONNECTED, cancels notification 1 and hides the monitor. The launch action posts the
 * notification when the preference allows it, and the notification's click and delete
 * PendingIntents send intents back here to open MainActivity or record the discard.
 */
package com.talvovan.speedtest.services;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.talvovan.speedtest.MainApplication;
import com.talvovan.speedtest.R;
import com.talvovan.speedtest.di.component.AppComponent;
import com.talvovan.speedtest.di.component.DaggerNetworkChangeComponent;
import com.talvovan.speedtest.domain.model.Wifi;
import com.talvovan.speedtest.domain.repository.WifiRepository;
import com.talvovan.speedtest.presentation.main.MainActivity;
import com.talvovan.speedtest.receivers.UpdateNetworkReceiver;
import com.talvovan.speedtest.settings.AppPreferences;
import com.talvovan.speedtest.support.NetworkChecker;
import com.talvovan.speedtest.systemMonitor.SystemMonitorService;
import rx.Subscriber;
import com.lordavio.tracker.Analytics;

public class NetworkChangeIntentService extends IntentService {

    private static final String ACTION_CONNECTION_CHANGE = "com.talvovan.speedtest.services.action.CONNECTION_CHANGE";
    private static final String ACTION_NOTIFICATION_CLICKED = "com.talvovan.speedtest.services.action.NOTIFICATION_CLICKED";
    private static final String ACTION_NOTIFICATION_DISCARDED = "com.talvovan.speedtest.services.action.NOTIFICATION_DISCARDED";
    private static final String ACTION_LAUNCH_NOTIFICATION = "com.talvovan.speedtest.services.action.LAUNCH_NOTIFICATION";

    /**
     * Both PendingIntents share this request code but carry different actions, so Android treats
     * them as two separate PendingIntents.
     */
    private static final int NEW_WIFI_NOTIFICATION_REQUEST_CODE = 1000;

    /**
     * This field and the two below are filled by the Dagger component in onCreate.
     */
    WifiRepository wifiInteractor;

    NetworkChecker networkInfo;

    AppPreferences preferences;

    /**
     * A new subscriber for each Wi-Fi lookup, since a completed one takes no more items.
     */
    private Subscriber<Wifi> wifiListener;

    public NetworkChangeIntentService() {
        super("NetworkChangeIntentService");
    }

    /**
     * Used as the entry point for connection changes, and copies the caller's extras so that
     * isWifiConnection can read the network type from them.
     */
    public static void startConnectionChange(Context context, Bundle extras) {
        Intent intent = new Intent(context, NetworkChangeIntentService.class);
        intent.setAction(ACTION_CONNECTION_CHANGE);
        intent.putExtras(extras);
        context.startService(intent);
    }

    public static void startLaunchNotification(Context context) {
        Intent intent = new Intent(context, NetworkChangeIntentService.class);
        intent.setAction(ACTION_LAUNCH_NOTIFICATION);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs before any onHandleIntent call, so the injected fields are set before any
        // intent is handled.
        injectComponent();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.d("NetworkChangeService", "onHandleIntent: ");
        // IntentService can pass a null intent when the service is restarted, and such a call does
        // nothing.
        if (intent != null) {
            final String action = intent.getAction();
            // Actions that are not listed here are ignored.
            switch (action) {
                case ACTION_CONNECTION_CHANGE:
                    handleConnectionChange(intent.getExtras());
                    break;
                case ACTION_LAUNCH_NOTIFICATION:
                    launchNotification();
                    break;
                case ACTION_NOTIFICATION_CLICKED:
                    openMainActivity();
                    break;
                case ACTION_NOTIFICATION_DISCARDED:
                    trackNotificationDiscarded();
                    break;
            }
        }
    }

    private void handleConnectionChange(Bundle extras) {
        if (isWifiConnection(extras)) {
            updateWifiState();
        } else {
            // A non-Wi-Fi change only hides the monitor, without cancelling notification 1 or
            // broadcasting a disconnect.
            SystemMonitorService.hideNotification(this);
        }
    }

    private void launchNotification() {
        if (preferences.isNewWifiNotificationEnabled()) {
            showNewWifiNotification();
        }
    }

    private void openMainActivity() {
        Analytics.track(getApplicationContext(), "notification", "click_notification");
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK is required to start an activity from a service context. CLEAR_TASK replaces
        // any existing task, so MainActivity becomes its new root.
        intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getApplicationContext().startActivity(intent);
    }

    private void trackNotificationDiscarded() {
        Analytics.track(getApplicationContext(), "notification", "notification_discarded");
    }

    private boolean isWifiConnection(Bundle extras) {
        // -1 marks an unknown type, and it cannot collide with TYPE_WIFI, which is 1.
        int networkType = -1;
        // EXTRA_NETWORK_TYPE exists only from API 17, so older devices always use the fallback
        // below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && extras != null && extras.containsKey(ConnectivityManager.EXTRA_NETWORK_TYPE)) {
            networkType = extras.getInt(ConnectivityManager.EXTRA_NETWORK_TYPE, -1);
        }
        // Without a network type in the broadcast, fall back to the current connection state
        if (networkType == -1) {
            networkType = (networkInfo.isWifiConnected()) ? ConnectivityManager.TYPE_WIFI : -1;
        }
        // For example, an extra of TYPE_MOBILE (0) returns false without checking the live state.
        // A missing extra returns true only if networkInfo reports Wi-Fi as connected.
        return (networkType == ConnectivityManager.TYPE_WIFI);
    }

    private void updateWifiState() {
        // Wi-Fi without internet access takes the same path as a disconnect.
        if (networkInfo.isWifiConnected() && networkInfo.hasInternetAccess()) {
            WifiInfo wifiInfo = networkInfo.getWifiInfo();
            wifiListener = new NetworkChangeSubscriber(this);
            // The lookup is keyed by the Android network id of the current Wi-Fi, and its result
            // goes to NetworkChangeSubscriber.
            wifiInteractor.getWifi(wifiInfo.getNetworkId()).subscribe(wifiListener);
            registerUpdateReceiver();
            // Uses the same network id as the lookup, so the monitor notification matches the
            // network being looked up.
            SystemMonitorService.requestShowForWifi(this, wifiInfo.getNetworkId());
        } else {
            unregisterUpdateReceiver();
            // Id 1 matches the id used in showNewWifiNotification.
            cancelNotification();
            SystemMonitorService.hideNotification(this);
        }
    }

    private void injectComponent() {
        DaggerNetworkChangeComponent.builder()
                .initialize(getAppComponent())
                .build().inject(this);
    }

    private AppComponent getAppComponent() {
        // Assumes the application context is MainApplication.
        return ((MainApplication) getApplicationContext()).getApplicationComponent();
    }

    private void showNewWifiNotification() {
        Analytics.track(getApplicationContext(), "notification", "new_notification");
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.ic_notification_black)
                        .setContentTitle(getString(R.string.notification_new_wifi_title))
                        .setContentText(getString(R.string.notification_new_wifi_content));
        PendingIntent contentIntent = createContentIntent();
        builder.setContentIntent(contentIntent);
        builder.setDeleteIntent(createDeleteIntent());
        builder.setDefaults(NotificationCompat.DEFAULT_SOUND);
        // Auto-cancel removes the notification once it is tapped.
        builder.setAutoCancel(true);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting again with id 1 replaces any new-Wi-Fi notification already showing.
        notificationManager.notify(1, builder.build());
    }

    private PendingIntent createContentIntent() {
        Intent intent = new Intent(this, NetworkChangeIntentService.class);
        intent.setAction(ACTION_NOTIFICATION_CLICKED);
        // With flags 0, an existing PendingIntent for the same request code and action is reused
        // as it is.
        return PendingIntent.getService(this, NEW_WIFI_NOTIFICATION_REQUEST_CODE, intent, 0);
    }

    private PendingIntent createDeleteIntent() {
        Intent intent = new Intent(this, NetworkChangeIntentService.class);
        intent.setAction(ACTION_NOTIFICATION_DISCARDED);
        return PendingIntent.getService(this, NEW_WIFI_NOTIFICATION_REQUEST_CODE, intent, 0);
    }

    private void cancelNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(1);
    }

    private void unregisterUpdateReceiver() {
        // This sends the WIFI_DISCONNECTED broadcast to UpdateNetworkReceiver subclasses. It does
        // not unregister any receiver.
        UpdateNetworkReceiver.sendWifiDisconnected(this);
    }

    private void registerUpdateReceiver() {
        // This sends the WIFI_CONNECTED broadcast to UpdateNetworkReceiver subclasses. It does not
        // register any receiver.
        UpdateNetworkReceiver.sendWifiConnected(this);
    }


}
