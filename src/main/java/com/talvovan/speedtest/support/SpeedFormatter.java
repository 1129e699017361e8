/*
 * Turns a speed given in bytes into localized text, using megabytes with fewer decimals as speed
 * rises, or kilobytes at or below five megabytes, and converts minutes to milliseconds.
 */
package com.talvovan.speedtest.support;

import android.content.Context;

import com.talvovan.speedtest.R;

import java.util.concurrent.TimeUnit;

public class SpeedFormatter {

    private static final long ONE_MINUTE_MILLIS = TimeUnit.MINUTES.toMillis(1);

    public static String formatSpeed(Context context, float speedBytes) {

        float speedMB = speedBytes / (1024f * 1024f);

        String formattedSpeed;

        // Thresholds are strict: exactly 5 × 1024 × 1024 = 5,242,880 bytes is not above five
        // megabytes, so it falls to the kilobyte branch and is formatted from 5120.
        if (speedBytes > 100f * 1024f * 1024f) {
            // Speed without decimals
            formattedSpeed = context.getString(R.string.mps_speed_value_no_decimals, speedMB);
        }
        else if (speedBytes > 10f * 1024f * 1024f) {
            // Speed to one decimal
            formattedSpeed = context.getString(R.string.mps_speed_value_one_decimal, speedMB);
        }
        else if (speedBytes > 5f * 1024f * 1024f) {
            // Speed to two decimals, i.e. round 56.7890 up to 56.79
            formattedSpeed = context.getString(R.string.mps_speed_value_two_decimals, speedMB);
        } else {
            // Speed in kb/s
            float speedKB = speedBytes / 1024f;
            formattedSpeed = context.getString(R.string.kps_speed_value, speedKB);
        }
        return formattedSpeed;
    }

    public static long minutesToMillis(long minutes) {
        // For example, 3 minutes gives 60,000 × 3 = 180,000 milliseconds.
        return ONE_MINUTE_MILLIS * minutes;
    }
}
