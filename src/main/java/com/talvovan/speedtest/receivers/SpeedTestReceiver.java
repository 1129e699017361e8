/*
 * Base receiver for speed-test progress broadcasts. A subclass implements the eight callbacks,
 * calls register with a context to subscribe to the download and upload start, progress, end and
 * error actions, and later calls unregister with the same context. onReceive maps each action to
 * its callback and reads the float extras that carry progress values.
 */
package com.talvovan.speedtest.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

public abstract class SpeedTestReceiver extends BroadcastReceiver {

    public void register(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.talvovan.speedtest.services.action.DOWN_PROGRESS");
        intentFilter.addAction("com.talvovan.speedtest.services.action.UP_PROGRESS");
        intentFilter.addAction("com.talvovan.speedtest.services.action.DOWN_START");
        intentFilter.addAction("com.talvovan.speedtest.services.action.UP_START");
        intentFilter.addAction("com.talvovan.speedtest.services.action.DOWN_END");
        intentFilter.addAction("com.talvovan.speedtest.services.action.UP_END");
        intentFilter.addAction("com.talvovan.speedtest.services.action.DOWN_ERROR");
        intentFilter.addAction("com.talvovan.speedtest.services.action.UP_ERROR");
        // No permission string is passed here, unlike UpdateNetworkReceiver.register.
        context.registerReceiver(this, intentFilter);
    }

    public void unregister(Context context) {
        // Android throws IllegalArgumentException if this receiver is not currently registered on
        // this context.
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String intentAction = intent.getAction();
        Log.d("SpeedTestReceiver", "onReceive intentAction: " + intentAction);
        // Actions outside the eight cases fall through the switch without any callback.
        switch (intentAction) {
            case "com.talvovan.speedtest.services.action.DOWN_START":
                onDownloadStart();
                break;
            case "com.talvovan.speedtest.services.action.UP_START":
                onUploadStart();
                break;
            case "com.talvovan.speedtest.services.action.DOWN_PROGRESS":
                // The PROGRESS_FACTOR extra becomes the percent argument. Either extra defaults to
                // 0 when missing, so an intent with neither gives onDownloadProgress(0, 0).
                onDownloadProgress(intent.getFloatExtra("com.talvovan.speedtest.services.extras.DOWNLOAD_PROGRESS_FACTOR", 0), intent.getFloatExtra("com.talvovan.speedtest.services.extras.DOWNLOAD_PROGRESS", 0));
                break;
            case "com.talvovan.speedtest.services.action.UP_PROGRESS":
                onUploadProgress(intent.getFloatExtra("com.talvovan.speedtest.services.extras.UPLOAD_PROGRESS_FACTOR", 0), intent.getFloatExtra("com.talvovan.speedtest.services.extras.UPLOAD_PROGRESS", 0));
                break;
            case "com.talvovan.speedtest.services.action.DOWN_END":
                // The end event carries only the final progress value, read from the same extra
                // key the progress event uses.
                onDownloadEnd(intent.getFloatExtra("com.talvovan.speedtest.services.extras.DOWNLOAD_PROGRESS", 0));
                break;
            case "com.talvovan.speedtest.services.action.UP_END":
                onUploadEnd(intent.getFloatExtra("com.talvovan.speedtest.services.extras.UPLOAD_PROGRESS", 0));
                break;
            case "com.talvovan.speedtest.services.action.DOWN_ERROR":
                onDownloadError();
                break;
            case "com.talvovan.speedtest.services.action.UP_ERROR":
                onUploadError();
                break;
        }
    }

    protected abstract void onDownloadStart();

    protected abstract void onDownloadEnd(float progress);

    protected abstract void onDownloadProgress(float percent, float progress);

    protected abstract void onUploadStart();

    protected abstract void onUploadEnd(float progress);

    protected abstract void onUploadProgress(float percent, float progress);

    protected abstract void onDownloadError();

    protected abstract void onUploadError();
}
