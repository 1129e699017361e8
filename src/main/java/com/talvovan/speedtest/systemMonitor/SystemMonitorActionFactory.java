/*
 * Maps an intent action string to the matching SystemMonitorAction and reads that action's
 * arguments from the intent extras. The scheduling transformer and the wifi use case are held as
 * Lazy, so they are obtained only when a request-show or click action is built. Show and hide
 * actions never touch them.
 */
package com.talvovan.speedtest.systemMonitor;

import android.content.Context;
import android.os.Bundle;

import com.talvovan.speedtest.domain.usecase.WifiByIndexUseCase;
import com.talvovan.speedtest.settings.AppPreferences;
import com.lordavio.net.SchedulingTransformer;
import dagger.Lazy;

public class SystemMonitorActionFactory {

    private final Lazy<SchedulingTransformer> interactorProvider;
    private final Lazy<WifiByIndexUseCase> wifiRepositoryProvider;
    private final AppPreferences settingsStore;

    public SystemMonitorActionFactory(Lazy<SchedulingTransformer> interactorProvider,
                                      Lazy<WifiByIndexUseCase> wifiRepositoryProvider,
                                      AppPreferences settingsStore) {
        this.interactorProvider = interactorProvider;
        this.wifiRepositoryProvider = wifiRepositoryProvider;
        this.settingsStore = settingsStore;
    }

    public SystemMonitorAction createAction(Context context, String actionName, Bundle extras) {
        // An unknown action leaves this null, and the service then skips execution.
        SystemMonitorAction result = null;

        // A switch on a String throws NullPointerException if the intent carried no action.
        switch (actionName) {
            case SystemMonitorService.ACTION_REQUEST_SHOW:
                // getInt returns 0 when the key is missing; requestShow puts -1 explicitly so that
                // the connected-network lookup runs.
                result = new RequestShowAction(context, interactorProvider.get(), wifiRepositoryProvider.get(), extras.getInt(SystemMonitorService.EXTRA_WIFI_ID), settingsStore);
                break;
            case SystemMonitorService.ACTION_SHOW_NOTIFICATION:
                result = new ShowNotificationAction(context, extras.getInt(SystemMonitorService.EXTRA_WIFI_ID), extras.getString(SystemMonitorService.EXTRA_WIFI_NAME), extras.getFloat(SystemMonitorService.EXTRA_DOWNLOAD_SPEED), extras.getFloat(SystemMonitorService.EXTRA_UPLOAD_SPEED));
                break;
            case SystemMonitorService.ACTION_HIDE_NOTIFICATION:
                result = new HideNotificationAction(context);
                break;
            case SystemMonitorService.ACTION_CLICK_NOTIFICATION:
                result = new ClickNotificationAction(context, interactorProvider.get(), wifiRepositoryProvider.get(), extras.getInt(SystemMonitorService.EXTRA_WIFI_ID));
                break;
        }

        return result;
    }

}
