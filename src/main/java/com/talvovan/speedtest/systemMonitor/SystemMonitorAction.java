/*
 * Base for each monitor command: it holds the service context and exposes execute, which
 * SystemMonitorService calls once per handled intent.
 */
package com.talvovan.speedtest.systemMonitor;

import android.content.Context;

abstract class SystemMonitorAction {

    private final Context context;

    SystemMonitorAction(Context context) {
        this.context = context;
    }

    Context getContext() {
        return context;
    }

    abstract void execute();

}
