/*
 * A concrete WifiStats can travel through an Android Parcel. writeToParcel boxes wifiId, timestamp
 * and both speeds and writes them with writeValue, and the Parcel constructor reads them back in
 * that same order. WifiStatsCreator, exposed as CREATOR, builds instances from a Parcel.
 */
package com.talvovan.speedtest.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_WifiStats extends $AutoValue_WifiStats {

    private static final ClassLoader classLoader = AutoValue_WifiStats.class.getClassLoader();
  
    public static final Parcelable.Creator<AutoValue_WifiStats> CREATOR = new WifiStatsCreator();

    public AutoValue_WifiStats(
      int wifiId,
      long timestamp,
      float downSpeed,
      float upSpeed) {
    super(wifiId, timestamp, downSpeed, upSpeed);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
      // The order must match the reads below. Swapping the two speeds would silently exchange
      // them, because both are read back as Float.
      dest.writeValue(getWifiId());
      dest.writeValue(getTimestamp());
      dest.writeValue(getDownSpeed());
      dest.writeValue(getUpSpeed());
  }

  /**
   * Each boxed value read back is unboxed for the primitive constructor parameters, so a null here
   * would throw.
   */
  AutoValue_WifiStats(Parcel in) {
    this(
      (Integer) in.readValue(classLoader),
      (Long) in.readValue(classLoader),
      (Float) in.readValue(classLoader),
      (Float) in.readValue(classLoader));
  }
}
