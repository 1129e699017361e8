/*
 * Receives the download-phase callbacks of a speed test and turns them into broadcasts sent by the
 * owning SpeedTestIntentService. It also writes the latest download rate into the service's shared
 * currentSpeed field. On both completion and error it resets its counter and calls
 * service.startUpload(), so the upload phase follows the download either way. Upload callbacks are
 * left empty because UploadSocketListener handles them.
 */
package com.talvovan.speedtest.services;

import android.content.Intent;
import android.util.Log;

import fr.bmartel.speedtest.ISpeedTestListener;
import fr.bmartel.speedtest.SpeedTestError;
import fr.bmartel.speedtest.SpeedTestReport;

class DownloadSocketListener implements ISpeedTestListener {

    /**
     * Counts progress callbacks for the current run and is reset to 0 on completion or error;
     * nothing in this class reads it.
     */
    int progressCount;
    final SpeedTestIntentService service;

    DownloadSocketListener(SpeedTestIntentService service) {
        this.service = service;
    }

    @Override
    public void onDownloadProgress(float progressPercent, SpeedTestReport socketSpeed) {
        Log.d("SpeedTestIntentService", "speedTestSocket.onDownloadProgress : " + progressPercent + "% speed: " + socketSpeed.getTransferRateBit() + "bps");
        progressCount++;
        // Kept on the service so UploadSocketListener can later pass it to broadcastResults as the
        // download rate.
        service.currentSpeed = socketSpeed.getTransferRateBit();
        Intent broadcast = new Intent();
        broadcast.setAction(SpeedTestIntentService.ACTION_DOWN_PROGRESS);
        // The percent extra comes from the report, not from the progressPercent argument.
        broadcast.putExtra(SpeedTestIntentService.EXTRA_DOWNLOAD_PROGRESS_FACTOR, socketSpeed.getProgressPercent());
        broadcast.putExtra(SpeedTestIntentService.EXTRA_DOWNLOAD_PROGRESS, socketSpeed.getTransferRateBit());
        service.sendBroadcast(broadcast);
    }

    @Override
    public void onDownloadError(SpeedTestError errorCode, String errorMessage) {
        Log.d("SpeedTestIntentService", "speedTestSocket.onDownloadError errorCode: " + errorCode + " message: " + errorMessage);
        // The stop call is skipped for FORCE_CLOSE_SOCKET and made for every other error code.
        if (errorCode != SpeedTestError.FORCE_CLOSE_SOCKET) {
            service.downloadTask.stopTest();
        }
        // After an error, currentSpeed keeps the last progress rate, or 0 if no progress arrived,
        // and the upload still starts.
        service.broadcastAction(SpeedTestIntentService.ACTION_DOWN_ERROR);
        progressCount = 0;
        service.startUpload();
    }

    @Override
    public void onDownloadPacketsReceived(long sizeInOctet, float currentSpeed, float temporalPercent) {
        Log.d("SpeedTestIntentService", "speedTestSocket.onDownloadPacketsReceived size: " + sizeInOctet + " :: " + currentSpeed + "Bit/s");

        Intent broadcast = new Intent();
        broadcast.setAction(SpeedTestIntentService.ACTION_DOWN_END);
        broadcast.putExtra(SpeedTestIntentService.EXTRA_DOWNLOAD_PROGRESS, currentSpeed);
        service.sendBroadcast(broadcast);

        progressCount = 0;
        // The final measured rate overwrites the last progress rate before the upload begins.
        service.currentSpeed = currentSpeed;
        service.startUpload();
    }

    @Override
    public void onUploadPacketsReceived(long sizeInOctet, float currentSpeed, float temporalPercent) {
    }

    @Override
    public void onUploadError(SpeedTestError errorCode, String errorMessage) {
    }

    @Override
    public void onUploadProgress(float progressPercent, SpeedTestReport socketSpeed) {
    }
}
