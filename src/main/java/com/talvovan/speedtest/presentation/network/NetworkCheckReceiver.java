/*
 * SpeedTestReceiver subclass that writes straight into the activity's package-visible views. The
 * start callbacks set the direction of networkCheckProgress, the progress callbacks scale it and
 * update the speed text, and the end of the upload or an upload error calls finishTest.
 */
package com.talvovan.speedtest.presentation.network;

import com.talvovan.speedtest.receivers.SpeedTestReceiver;
import com.talvovan.speedtest.support.SpeedFormatter;

/**
 * Shows the speed test broadcasts on the activity: the dots run from the world icon to the phone
 * during the download and back during the upload, and the end of the upload finishes the test.
 * Progress extras come as percents (0 to 100) and speeds as bits per second.
 */
class NetworkCheckReceiver extends SpeedTestReceiver {

    final NetworkCheckActivity activity;

    NetworkCheckReceiver(NetworkCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onDownloadStart() {
        activity.networkCheckProgress.setLeftToRight(false);
    }

    @Override
    protected void onDownloadEnd(float progress) {
        // The end value replaces the last progress reading in the text, and the bar keeps whatever
        // factor it last had.
        activity.downSpeedView.setText(SpeedFormatter.formatSpeed(activity, progress));
    }

    @Override
    protected void onDownloadProgress(float percent, float progress) {
        // The percent is scaled to the 0 to 1 range, so 42 becomes 0.42.
        activity.networkCheckProgress.setProgressFactor(percent / 100f);
        activity.downSpeedView.setText(SpeedFormatter.formatSpeed(activity, progress));
    }

    @Override
    protected void onUploadStart() {
        activity.networkCheckProgress.setLeftToRight(true);
    }

    @Override
    protected void onUploadEnd(float progress) {
        activity.upSpeedView.setText(SpeedFormatter.formatSpeed(activity, progress));
        // The speed text is set before finishTest runs, so the last upload speed is already on
        // screen.
        activity.finishTest();
    }

    @Override
    protected void onUploadProgress(float percent, float progress) {
        activity.networkCheckProgress.setProgressFactor(percent / 100f);
        activity.upSpeedView.setText(SpeedFormatter.formatSpeed(activity, progress));
    }

    @Override
    protected void onDownloadError() {
        // The service goes on with the upload, which starts with its own UP_START.
    }

    @Override
    protected void onUploadError() {
        // A failed upload still finishes the test, so the screen leaves the running state even
        // without an upload speed.
        activity.finishTest();
    }
}
