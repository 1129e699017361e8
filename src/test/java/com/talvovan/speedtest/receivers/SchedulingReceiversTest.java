/*
 * Sends the boot-completed broadcast, lets the receivers run with idle(), then drains every
 * service start the shadow application recorded. It requires the scheduled-test service with its
 * RUN_SCHEDULED_TEST action, and accepts SystemMonitorService with any action.
 */
package com.talvovan.speedtest.receivers;

import android.app.Application;
import android.content.Intent;

import com.talvovan.speedtest.services.SpeedTestIntentService;
import com.talvovan.speedtest.systemMonitor.SystemMonitorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.talvovan.speedtest.TestDevice.idle;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Boot, through the manifest's StartupReceiver: the scheduled test and the system monitor start
 * again.
 */
@RunWith(RobolectricTestRunner.class)
public class SchedulingReceiversTest {

    @Test
    public void bootStartsTheScheduledTestAndTheSystemMonitor() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();

        List<String> started = new ArrayList<>();
        Intent intent;
        // Collecting everything as "class action" strings lets the assertions ignore start order
        // and print the whole list when they fail.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            started.add(intent.getComponent().getClassName() + " " + intent.getAction());
        }
        assertTrue(started.toString(), started.contains(SpeedTestIntentService.class.getName()
                + " com.talvovan.speedtest.services.action.RUN_SCHEDULED_TEST"));
        boolean monitor = false;
        for (String service : started) {
            // The trailing space stops a class whose name merely begins with the monitor's name
            // from matching.
            monitor |= service.startsWith(SystemMonitorService.class.getName() + " ");
        }
        assertTrue(started.toString(), monitor);
    }
}
