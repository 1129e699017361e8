package com.talvovan.speedtest.services;

import android.content.Intent;
import android.util.Log;

import c.a.b.a_2;
import c.a.b.c_2;
import c.a.b.e_2;

/**
 * Handles the upload callbacks only, and the download-side methods are empty. The end and error
 * paths both call broadcastResults, passing service.currentSpeed as the download rate.
 */
class UploadSocketListener implements a_2 {

    final SpeedTestIntentService service;
    float uploadSpeed;
    int progressCount;

    UploadSocketListener(SpeedTestIntentService service) {
        this.service = service;
        // Stays 0 if an error arrives before any progress, and that 0 is then reported.
        uploadSpeed = 0;
    }

    @Override
    public void a(float progressPercent, e_2 socketSpeed) {
    }

    @Override
    public void a(c_2 errorCode, String errorMessage) {
    }

    @Override
    public void a(long sizeInOctet, float currentSpeed, float temporalPercent) {
    }

    @Override
    public void b(long sizeInOctet, float currentSpeed, float temporalPercent) {
        Log.d("SpeedTestIntentService", "speedTestSocket.onUploadPacketsReceived size: " + sizeInOctet + " :: " + currentSpeed / 1024f / 1024f + "Bit/s");
        uploadSpeed = currentSpeed;
        Intent broadcast = new Intent();
        broadcast.setAction(SpeedTestIntentService.ACTION_UP_END);
        broadcast.putExtra(SpeedTestIntentService.EXTRA_UPLOAD_PROGRESS, currentSpeed);
        service.sendBroadcast(broadcast);
        service.broadcastResults(service.currentSpeed, uploadSpeed);
    }

    @Override
    public void b(c_2 errorCode, String errorMessage) {
        Log.d("SpeedTestIntentService", "speedTestSocket.onUploadError " + errorCode + " message: " + errorMessage);
        if (errorCode != c_2.FORCE_CLOSE_SOCKET) {
            service.uploadTask.stopTest();
        }
        Intent broadcast = new Intent();
        broadcast.setAction(SpeedTestIntentService.ACTION_UP_END);
        // Reports the speed from the last progress step, not a final measurement.
        broadcast.putExtra(SpeedTestIntentService.EXTRA_UPLOAD_PROGRESS, uploadSpeed);
        service.sendBroadcast(broadcast);
        service.broadcastResults(service.currentSpeed, uploadSpeed);
    }

    @Override
    public void b(float progressPercent, e_2 socketSpeed) {
        Log.d("SpeedTestIntentService", "speedTestSocket.onUploadProgress : " + progressPercent + "% speed: " + socketSpeed.b() + "Bps");
        progressCount++;
        uploadSpeed = socketSpeed.b();
        Intent broadcast = new Intent();
        broadcast.setAction(SpeedTestIntentService.ACTION_UP_PROGRESS);
        broadcast.putExtra(SpeedTestIntentService.EXTRA_UPLOAD_PROGRESS_FACTOR, socketSpeed.c());
        broadcast.putExtra(SpeedTestIntentService.EXTRA_UPLOAD_PROGRESS, socketSpeed.b());
        service.sendBroadcast(broadcast);
        // At exactly 100 percent the end handler is called directly. The size setting is scaled by
        // 1 000 000, as in startSpeedTest.
        if (progressPercent == 100) {
            b(service.appSettings.getSpeedTestSize() * 1000000, socketSpeed.b(), socketSpeed.a());
        }
    }
}
