/*
 * Contract for injecting members into a SystemMonitorService; DaggerSystemMonitorComponent
 * implements it.
 */
package com.talvovan.speedtest.di.component;

import com.talvovan.speedtest.systemMonitor.SystemMonitorService;

public interface SystemMonitorComponent {
    void inject(SystemMonitorService service);
}
