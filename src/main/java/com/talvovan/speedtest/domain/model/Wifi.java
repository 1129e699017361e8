/*
 * This is the public type for a wifi network: a Parcelable value with an id, a name, a last
 * connection time and its collection of WifiStats. The builder returned by builder() requires all
 * four properties before build().
 */
package com.talvovan.speedtest.domain.model;

import android.os.Parcelable;

import java.util.Collection;

public abstract class Wifi implements Parcelable {

    /**
     * A new builder comes back on every call. build() throws IllegalStateException naming every
     * property left unset.
     */
    public static Wifi.WifiBuilder builder() {
        return new $AutoValue_Wifi.AutoValueWifiBuilder();
    }

    public abstract int getId();
    public abstract String getName();
    public abstract long getLastConnection();
    /**
     * This returns the very collection given to the builder, with no copy.
     */
    public abstract Collection<WifiStats> getStatsList();

    public static abstract class WifiBuilder {
        public abstract Wifi.WifiBuilder setId(int id);
        public abstract Wifi.WifiBuilder setName(String name);
        public abstract Wifi.WifiBuilder setLastConnection(long lastConnection);
        public abstract Wifi.WifiBuilder setStatsList(Collection<WifiStats> statsList);
        public abstract Wifi build();
    }
}
