/*
 * Handles the upload-phase callbacks of a speed test. It broadcasts progress, then on completion
 * or error sends ACTION_UP_END and passes service.currentSpeed as the download rate, along with
 * its own upload rate, to broadcastResults. Download callbacks are left empty because
 * DownloadSocketListener covers that phase. Completion is reached either from the library's
 * packets-received callback or from onUploadProgress reaching 100 percent.
 */
package com.talvovan.speedtest.services;

import android.content.Intent;
import android.util.Log;

import fr.bmartel.speedtest.ISpeedTestListener;
import fr.bmartel.speedtest.SpeedTestError;
import fr.bmartel.speedtest.SpeedTestReport;

class UploadSocketListener implements ISpeedTestListener {

    final SpeedTestIntentService service;
    /**
     * Last known upload rate; it stays 0 if an error arrives before any progress.
     */
    float uploadSpeed;
    int progressCount;

    UploadSocketListener(SpeedTestIntentService service) {
        this.service = service;
        uploadSpeed = 0;
    }

    @Override
    public void onDownloadProgress(float progressPercent, SpeedTestReport socketSpeed) {
    }

    @Override
    public void onDownloadError(SpeedTestError errorCode, String errorMessage) {
    }

    @Override
    public void onDownloadPacketsReceived(long sizeInOctet, float currentSpeed, float temporalPercent) {
    }

    @Override
    public void onUploadPacketsReceived(long sizeInOctet, float currentSpeed, float temporalPercent) {
        // The log divides by 1024 twice, but the stored and broadcast rate keep the raw value.
        Log.d("SpeedTestIntentService", "speedTestSocket.onUploadPacketsReceived size: " + sizeInOctet + " :: " + currentSpeed / 1024f / 1024f + "Bit/s");
        uploadSpeed = currentSpeed;
        Intent broadcast = new Intent();
        broadcast.setAction(SpeedTestIntentService.ACTION_UP_END);
        broadcast.putExtra(SpeedTestIntentService.EXTRA_UPLOAD_PROGRESS, currentSpeed);
        service.sendBroadcast(broadcast);
        // The download rate is read from the service here because the two listeners keep no link
        // to each other.
        service.broadcastResults(service.currentSpeed, uploadSpeed);
    }

    @Override
    public void onUploadError(SpeedTestError errorCode, String errorMessage) {
        Log.d("SpeedTestIntentService", "speedTestSocket.onUploadError " + errorCode + " message: " + errorMessage);
        // As with the download, the stop call is skipped only for FORCE_CLOSE_SOCKET.
        if (errorCode != SpeedTestError.FORCE_CLOSE_SOCKET) {
            service.uploadTask.stopTest();
        }
        Intent broadcast = new Intent();
        broadcast.setAction(SpeedTestIntentService.ACTION_UP_END);
        // On error the end broadcast carries the last progress rate instead of a final figure.
        broadcast.putExtra(SpeedTestIntentService.EXTRA_UPLOAD_PROGRESS, uploadSpeed);
        service.sendBroadcast(broadcast);
        service.broadcastResults(service.currentSpeed, uploadSpeed);
    }

    @Override
    public void onUploadProgress(float progressPercent, SpeedTestReport socketSpeed) {
        Log.d("SpeedTestIntentService", "speedTestSocket.onUploadProgress : " + progressPercent + "% speed: " + socketSpeed.getTransferRateBit() + "Bps");
        progressCount++;
        uploadSpeed = socketSpeed.getTransferRateBit();
        Intent broadcast = new Intent();
        broadcast.setAction(SpeedTestIntentService.ACTION_UP_PROGRESS);
        broadcast.putExtra(SpeedTestIntentService.EXTRA_UPLOAD_PROGRESS_FACTOR, socketSpeed.getProgressPercent());
        broadcast.putExtra(SpeedTestIntentService.EXTRA_UPLOAD_PROGRESS, socketSpeed.getTransferRateBit());
        service.sendBroadcast(broadcast);
        // At exactly 100 percent the completion path runs directly, with the size setting times
        // 1,000,000 (10 gives 10000000). The size is only logged there, and the third argument is
        // not read.
        if (progressPercent == 100) {
            onUploadPacketsReceived(service.appSettings.getSpeedTestSize() * 1000000, socketSpeed.getTransferRateBit(), socketSpeed.getTransferRateOctet());
        }
    }
}
