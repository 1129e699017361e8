package com.talvovan.speedtest.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

/**
 * Carries Wi-Fi up and down events as broadcasts. The static senders below set only an action,
 * with no component or package.
 */
public abstract class UpdateNetworkReceiver extends BroadcastReceiver {

    public void register(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.talvovan.speedtest.services.action.WIFI_CONNECTED");
        intentFilter.addAction("com.talvovan.speedtest.services.action.WIFI_DISCONNECTED");
        context.registerReceiver(this, intentFilter);
    }

    public void unregister(Context context) {
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String intentAction = intent.getAction();
        Log.d("UpdateNetworkReceiver", "onReceive intentAction: " + intentAction);
        // Actions without a case are ignored.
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

    /**
     * Sent by NetworkChangeIntentService when Wi-Fi is lost or has no internet access.
     */
    public static void sendWifiDisconnected(Context context) {
        Intent intent = new Intent();
        intent.setAction("com.talvovan.speedtest.services.action.WIFI_DISCONNECTED");
        context.sendBroadcast(intent);
    }

    /**
     * Sent by NetworkChangeIntentService once Wi-Fi with internet access is confirmed.
     */
    public static void sendWifiConnected(Context context) {
        Intent intent = new Intent();
        intent.setAction("com.talvovan.speedtest.services.action.WIFI_CONNECTED");
        context.sendBroadcast(intent);
    }
}
