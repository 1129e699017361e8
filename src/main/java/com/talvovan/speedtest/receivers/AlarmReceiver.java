/*
 * Broadcast receiver that does no work of its own: it logs each delivery and asks
 * SpeedTestIntentService to start a scheduled run, so onReceive returns quickly.
 */
package com.talvovan.speedtest.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.talvovan.speedtest.services.SpeedTestIntentService;

/**
 * Target of the repeating alarm that SpeedTestIntentService sets: each time it fires, a scheduled
 * test is run.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("AlarmReceiver", "onReceive: ");
        SpeedTestIntentService.startRunScheduledTest(context);
    }
}
