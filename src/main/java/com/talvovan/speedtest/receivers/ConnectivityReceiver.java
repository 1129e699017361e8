/*
 * register creates a new receiver for CONNECTIVITY_ACTION on the given context, and each delivery
 * passes the intent's extras bundle, unchanged, to NetworkChangeIntentService.
 */
package com.talvovan.speedtest.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.talvovan.speedtest.services.NetworkChangeIntentService;

/**
 * Hands each connectivity change, with ConnectivityManager's extras, to NetworkChangeIntentService.
 * Apps that target API 24 and up no longer get CONNECTIVITY_ACTION through the manifest, so the app
 * registers this receiver at run time.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    public static void register(Context context) {
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Each call registers another instance, so calling register twice forwards every change
        // twice; nothing here unregisters it.
        context.registerReceiver(new ConnectivityReceiver(), intentFilter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkChangeIntentService.startConnectionChange(context, intent.getExtras());
    }
}
