package com.talvovan.speedtest.support;

import java.util.concurrent.TimeUnit;

/**
 * Class to store application wide configuration values.
 */
public class AppConfig {

    /**
     * Number of milliseconds on a day
     */
    public static final long DAY_MILLIS = TimeUnit.HOURS.toMillis(24);

    /**
     * Unlike DAY_MILLIS, these fields are not final. Any caller can change them at runtime for
     * every reader. RETENTION_MILLIS is 259,200,000.
     */
    public static int MAX_RETRIES = 4;

    public static boolean FEATURE_ENABLED = true;

    /**
     * Three days in milliseconds
     */
    public static long RETENTION_MILLIS = DAY_MILLIS * 3;

    /**
     * Six hours in milliseconds
     */
    public static long REFRESH_INTERVAL_MILLIS = TimeUnit.HOURS.toMillis(6);

    public static String PATROL_TAG = "wifi-patrol";
}
