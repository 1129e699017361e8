package com.talvovan.speedtest.support;

import com.crashlytics.android.Crashlytics;
import com.talvovan.speedtest.domain.model.SpeedTestServer;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.RejectedExecutionException;

/*
    Runs a speedtest and stops it once the specified delay has passed
 */
public class SpeedTestScheduler {

    private fr.bmartel.speedtest.ISpeedTestListener listener;
    /**
     * Package-private so ScheduledTestTask can cancel the timer and stop the socket.
     */
    Timer timer;
    private TimerTask task;
    private int mode;

    fr.bmartel.speedtest.SpeedTestSocket speedTestSocket = new fr.bmartel.speedtest.SpeedTestSocket();

    private SpeedTestServer server;

    /**
     * Delay in milliseconds after which the running test is stopped.
     */
    private long delayMillis;

    private int uploadSizeOctet;

    /**
     * Creates a new scheduler.
     *
     * @param listener    Listener listening to the results.
     * @param server      Server the test is run against.
     * @param delayMillis Delay after which the running test is stopped.
     */
    public SpeedTestScheduler(fr.bmartel.speedtest.ISpeedTestListener listener, SpeedTestServer server, int mode, long delayMillis,
                              int uploadSizeOctet) {
        this.listener = listener;
        this.server = server;
        this.mode = mode;
        this.delayMillis = delayMillis;
        this.uploadSizeOctet = uploadSizeOctet;

        // Timer and task are created once per instance. A cancelled Timer or an already scheduled
        // TimerTask throws IllegalStateException when scheduled again, so each test run needs a
        // new scheduler.
        setUp();
    }

    private void setUp() {
        speedTestSocket.addSpeedTestListener(listener);
        timer = new Timer();
        task = new ScheduledTestTask(this);
    }

    public void startTest() {
        try {
            if (mode == 0) {
                // The stop task is scheduled before the socket starts, so the delay counts from
                // just before the test begins. Modes other than 0 and 1 do nothing.
                timer.schedule(task, delayMillis);
                speedTestSocket.startDownload(server.getName(), server.getPort(), server.getUri());
            } else if (mode == 1) {
                timer.schedule(task, delayMillis);
                speedTestSocket.startUpload(server.getName(), server.getPort(), server.getUri(), uploadSizeOctet);
            }
        } catch (RejectedExecutionException e) {
            // The exception never propagates; it is reported only when this check returns true.
            if (io.fabric.sdk.android.Fabric.isInitialized()) {
                Crashlytics.setInt("currentMode", mode);
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Stops the socket and cancels the pending stop task. Repeated calls are harmless.
     */
    public void stopTest() {
        speedTestSocket.forceStopTask();
        if (timer != null) {
            timer.purge();
            timer.cancel();
        }
    }

    public fr.bmartel.speedtest.SpeedTestSocket getSpeedTestSocket() {
        return speedTestSocket;
    }
}
