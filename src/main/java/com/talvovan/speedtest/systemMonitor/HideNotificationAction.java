/*
 * Removes the monitor notification by cancelling id 2, the same id ShowNotificationAction posts
 * under, so the two ids must stay in step.
 */
package com.talvovan.speedtest.systemMonitor;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

class HideNotificationAction extends SystemMonitorAction {

    HideNotificationAction(Context context) {
        super(context);
    }

    @Override
    void execute() {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getContext());
        notificationManager.cancel(2);
    }
}
