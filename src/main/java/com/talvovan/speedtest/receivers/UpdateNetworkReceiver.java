/*
 * Relays Wi-Fi connected and disconnected events inside the app. A subclass registers on a context
 * to receive the onWifiConnected and onWifiDisconnected callbacks. Senders such as
 * NetworkChangeIntentService call the static send methods, and these broadcast a bare action. Both
 * registration and sending are tied to PERMISSION.
 */
package com.talvovan.speedtest.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

/**
 * Carries Wi-Fi up and down events as broadcasts. The static senders below set only an action,
 * with no component or package, and both sides require PERMISSION.
 */
public abstract class UpdateNetworkReceiver extends BroadcastReceiver {

    /**
     * A signature permission, so only this app may send or receive the events.
     */
    private static final String PERMISSION = "com.talvovan.speedtest.permission.NETWORK_EVENTS";

    public void register(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.talvovan.speedtest.services.action.WIFI_CONNECTED");
        intentFilter.addAction("com.talvovan.speedtest.services.action.WIFI_DISCONNECTED");
        // Passing null as the scheduler handler means onReceive runs on the registering process's
        // main thread.
        context.registerReceiver(this, intentFilter, PERMISSION, null);
    }

    public void unregister(Context context) {
        // It must follow a matching register on the same context, or Android throws
        // IllegalArgumentException.
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String intentAction = intent.getAction();
        Log.d("UpdateNetworkReceiver", "onReceive intentAction: " + intentAction);
        // Actions other than the two registered ones produce no callback.
        switch (intentAction) {
            case "com.talvovan.speedtest.services.action.WIFI_CONNECTED":
                onWifiConnected();
                break;
            case "com.talvovan.speedtest.services.action.WIFI_DISCONNECTED":
                onWifiDisconnected();
                break;
        }
    }

    protected abstract void onWifiDisconnected();

    protected abstract void onWifiConnected();

    public static void sendWifiDisconnected(Context context) {
        Intent intent = new Intent();
        intent.setAction("com.talvovan.speedtest.services.action.WIFI_DISCONNECTED");
        // Only receivers holding PERMISSION get this broadcast, which covers the registration in
        // register above.
        context.sendBroadcast(intent, PERMISSION);
    }

    public static void sendWifiConnected(Context context) {
        Intent intent = new Intent();
        intent.setAction("com.talvovan.speedtest.services.action.WIFI_CONNECTED");
        context.sendBroadcast(intent, PERMISSION);
    }
}
