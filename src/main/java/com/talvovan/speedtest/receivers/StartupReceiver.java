/*
 * Handles a received broadcast. After boot, it starts the scheduled speed test and shows the
 * system-monitor notification. For every intent it receives, it also starts a board
 * post-notification request and schedules repeating board requests using AppConfig timing values.
 */
package com.talvovan.speedtest.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.talvovan.speedtest.services.BoardServiceImpl;
import com.talvovan.speedtest.services.SpeedTestIntentService;
import com.talvovan.speedtest.support.AppConfig;
import com.talvovan.speedtest.systemMonitor.SystemMonitorService;
import com.lordavio.board.service.BoardService;

public class StartupReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("StartupReceiver", "onReceive: ");
        // Calling equals on getAction() means an intent with no action would throw here.
        if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
            SpeedTestIntentService.startRunScheduledTest(context);
            SystemMonitorService.requestShow(context);
        }
        // These two calls sit outside the boot check, so they run for any action delivered to this
        // receiver.
        BoardService.startPostNotificationRequest(context, BoardServiceImpl.class, AppConfig.RETENTION_MILLIS);
        BoardService.scheduleRequest(context, BoardServiceImpl.class, AppConfig.RETENTION_MILLIS, AppConfig.REFRESH_INTERVAL_MILLIS);
    }
}
