/*
 * Reads the device's advertising identifier through Google Play Services and, when the phone-state
 * permission is granted, the device ID from the telephony service, handing each non-null value to
 * the AppsFlyer singleton. It is a Runnable because the advertising ID lookup blocks, so it is
 * meant to run on a background thread.
 */
package com.talvovan.speedtest.support;

import android.Manifest;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.lordavio.permission.PermissionUtils;

import java.io.IOException;

final class AdIdFetcher implements Runnable {

    final Context context;

    AdIdFetcher(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        String advertisingId = null;

        try {
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            if (adInfo != null) {
                advertisingId = adInfo.getId();
            }
        } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        }

        if (advertisingId != null) {
            AppsFlyerLib.getInstance().setAndroidIdData(advertisingId);
        }

        if (PermissionUtils.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = telephonyManager.getDeviceId();

            if (imei != null && !imei.isEmpty()) {
                AppsFlyerLib.getInstance().setImeiData(imei);
            }
        }
    }
}
