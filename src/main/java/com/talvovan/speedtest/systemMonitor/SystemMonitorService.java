/*
 * Runs notification commands on a worker thread as an IntentService. Static helpers build intents
 * with one of four actions plus extras, and the service handles them one at a time. The injected
 * factory turns each intent into a SystemMonitorAction, which the service executes. Actions hand
 * work to one another by starting the service again: for example, a request-show resolves the wifi
 * and then sends a show-notification intent. Injection runs in onCreate, so actionFactory is set
 * before any intent reaches onHandleIntent.
 */
package com.talvovan.speedtest.systemMonitor;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.talvovan.speedtest.MainApplication;
import com.talvovan.speedtest.di.component.AppComponent;
import com.talvovan.speedtest.di.component.DaggerSystemMonitorComponent;

public class SystemMonitorService extends IntentService {

    static final String ACTION_REQUEST_SHOW = "com.talvovan.speedtest.systemMonitor.action.REQUEST_SHOW";
    static final String ACTION_SHOW_NOTIFICATION = "com.talvovan.speedtest.systemMonitor.action.SHOW_NOTIFICATION";
    static final String ACTION_HIDE_NOTIFICATION = "com.talvovan.speedtest.systemMonitor.action.HIDE_NOTIFICATION";
    static final String ACTION_CLICK_NOTIFICATION = "com.talvovan.speedtest.systemMonitor.action.CLICK_NOTIFICATION";
    static final String EXTRA_WIFI_ID = "com.talvovan.speedtest.systemMonitor.extras.WIFI_ID";
    static final String EXTRA_WIFI_NAME = "com.talvovan.speedtest.systemMonitor.extras.WIFI_NAME";
    static final String EXTRA_DOWNLOAD_SPEED = "com.talvovan.speedtest.systemMonitor.extras.DOWNLOAD_SPEED";
    static final String EXTRA_UPLOAD_SPEED = "com.talvovan.speedtest.systemMonitor.extras.UPLOAD_SPEED";

    /**
     * Package-private and non-final so the members injector can assign it; it stays null until
     * inject runs.
     */
    SystemMonitorActionFactory actionFactory;

    // A wifi id of -1 means the currently connected network
    public static void requestShow(Context context) {
        Intent intent = new Intent(context, SystemMonitorService.class);
        intent.setAction(ACTION_REQUEST_SHOW);
        intent.putExtra(EXTRA_WIFI_ID, -1);
        context.startService(intent);
    }

    public static void requestShowForWifi(Context context, int wifiId) {
        Intent intent = new Intent(context, SystemMonitorService.class);
        intent.setAction(ACTION_REQUEST_SHOW);
        intent.putExtra(EXTRA_WIFI_ID, wifiId);
        context.startService(intent);
    }

    public static void showNotification(Context context, int wifiId, String wifiName, float downloadSpeed, float uploadSpeed) {
        Intent intent = new Intent(context, SystemMonitorService.class);
        intent.setAction(ACTION_SHOW_NOTIFICATION);
        intent.putExtra(EXTRA_WIFI_ID, wifiId);
        intent.putExtra(EXTRA_WIFI_NAME, wifiName);
        intent.putExtra(EXTRA_DOWNLOAD_SPEED, downloadSpeed);
        intent.putExtra(EXTRA_UPLOAD_SPEED, uploadSpeed);
        context.startService(intent);
    }

    public static void hideNotification(Context context) {
        Intent intent = new Intent(context, SystemMonitorService.class);
        intent.setAction(ACTION_HIDE_NOTIFICATION);
        context.startService(intent);
    }

    /**
     * Returned rather than started, because ShowNotificationAction wraps it in a PendingIntent for
     * the notification tap.
     */
    public static Intent createClickIntent(Context context, int wifiId) {
        Intent intent = new Intent(context, SystemMonitorService.class);
        intent.setAction(SystemMonitorService.ACTION_CLICK_NOTIFICATION);
        intent.putExtra(SystemMonitorService.EXTRA_WIFI_ID, wifiId);
        return intent;
    }

    public SystemMonitorService() {
        // The name labels the IntentService's worker thread.
        super("SystemMonitorService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        inject();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Null intents and unknown actions both end with no work done.
        if (intent != null) {
            SystemMonitorAction action = actionFactory.createAction(this, intent.getAction(), intent.getExtras());

            if (action != null) {
                // Actions that subscribe through the transformer may finish their work in
                // subscriber callbacks after execute returns.
                action.execute();
            }
        }
    }

    private void inject() {
        DaggerSystemMonitorComponent.builder()
                .initialize(getAppComponent())
                .build()
                .inject(this);
    }

    private AppComponent getAppComponent() {
        // The cast requires the application object to be MainApplication; any other type throws
        // ClassCastException.
        return MainApplication.class.cast(getApplicationContext()).getApplicationComponent();
    }
}
