/*
 * Timer task that, once its delay expires, force-stops the scheduler's speed-test socket and then
 * cancels and purges the scheduler's timer.
 */
package com.talvovan.speedtest.support;

import java.util.TimerTask;

class ScheduledTestTask extends TimerTask {

    final SpeedTestScheduler scheduler;

    ScheduledTestTask(SpeedTestScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        // Stops the running test once the delay has passed
        scheduler.speedTestSocket.forceStopTask();
        if (scheduler.timer != null) {
            scheduler.timer.cancel();
            scheduler.timer.purge();
        }
    }
}
