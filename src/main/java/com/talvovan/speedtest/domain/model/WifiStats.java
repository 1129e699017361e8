/*
 * This is the public type for one measurement on a wifi network: the owning wifi id, a timestamp,
 * and down and up speeds. builder() supplies a builder that requires all four values before
 * build().
 */
package com.talvovan.speedtest.domain.model;

import android.os.Parcelable;

public abstract class WifiStats implements Parcelable {

    /**
     * Each call returns a new builder. Because every property is a primitive, forgetting a setter
     * is caught only by build().
     */
    public static WifiStats.WifiStatsBuilder builder() {
        return new $AutoValue_WifiStats.AutoValueWifiStatsBuilder();
    }

    public abstract int getWifiId();
    public abstract long getTimestamp();
    public abstract float getDownSpeed();
    public abstract float getUpSpeed();

    public static abstract class WifiStatsBuilder {
        public abstract WifiStats.WifiStatsBuilder setWifiId(int wifiId);
        public abstract WifiStats.WifiStatsBuilder setTimestamp(long timestamp);
        public abstract WifiStats.WifiStatsBuilder setDownSpeed(float downSpeed);
        public abstract WifiStats.WifiStatsBuilder setUpSpeed(float upSpeed);
        public abstract WifiStats build();
    }
}
