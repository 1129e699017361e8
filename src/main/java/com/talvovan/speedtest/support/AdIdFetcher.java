package com.talvovan.speedtest.support;

import android.Manifest;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.appsflyer.f_2;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.c_2;
import com.google.android.gms.common.d_2;
import com.lordavio.permission.PermissionUtils;

import java.io.IOException;

/**
 * Runs on a background thread started by AnalyticsInitializer, because getAdvertisingIdInfo may
 * not be called on the main thread.
 */
final class AdIdFetcher implements Runnable {

    final Context context;

    AdIdFetcher(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        String advertisingId = null;

        // A failed lookup is only logged. The id then stays null and is not reported, but the
        // phone-state step below still runs.
        try {
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            if (adInfo != null) {
                advertisingId = adInfo.getId();
            }
        } catch (IOException | c_2 | d_2 e) {
            e.printStackTrace();
        }

        if (advertisingId != null) {
            f_2.a().d(advertisingId);
        }

        // The device id is read only when READ_PHONE_STATE is granted, and null or empty ids are
        // never passed on.
        if (PermissionUtils.hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = telephonyManager.getDeviceId();

            if (imei != null && !imei.isEmpty()) {
                f_2.a().c(imei);
            }
        }
    }
}
