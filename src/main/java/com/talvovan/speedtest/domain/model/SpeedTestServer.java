/*
 * This is the public type for a speed test server: a Parcelable value exposing uri, name and port.
 * Its abstract builder is obtained through builder() and creates the concrete Parcel-capable
 * implementation.
 */
package com.talvovan.speedtest.domain.model;

import android.os.Parcelable;

public abstract class SpeedTestServer implements Parcelable {

    /**
     * Each call returns a fresh builder. uri, name and port must all be set before build(), or
     * build() throws IllegalStateException.
     */
    public static SpeedTestServer.SpeedTestServerBuilder builder() {
        return new $AutoValue_SpeedTestServer.AutoValueSpeedTestServerBuilder();
    }

    public abstract String getUri();
    public abstract String getName();
    public abstract int getPort();

    /**
     * Each setter returns the builder itself so that calls can be chained before build().
     */
    public static abstract class SpeedTestServerBuilder {
        public abstract SpeedTestServer.SpeedTestServerBuilder setUri(String uri);
        public abstract SpeedTestServer.SpeedTestServerBuilder setName(String name);
        public abstract SpeedTestServer.SpeedTestServerBuilder setPort(int port);
        public abstract SpeedTestServer build();
    }
}
