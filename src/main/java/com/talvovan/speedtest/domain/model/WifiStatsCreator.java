/*
 * Android uses this creator to rebuild WifiStats. createFromParcel calls the Parcel constructor
 * through readFromParcel, and newArray calls createArray to allocate a typed array.
 */
package com.talvovan.speedtest.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

final class WifiStatsCreator implements Parcelable.Creator<AutoValue_WifiStats> {
  @Override public AutoValue_WifiStats createFromParcel(Parcel in) {
    return readFromParcel(in);
  }

  @Override public AutoValue_WifiStats[] newArray(int size) {
    return createArray(size);
  }

  public AutoValue_WifiStats readFromParcel(Parcel in) {
    return new AutoValue_WifiStats(in);
  }

  public AutoValue_WifiStats[] createArray(int size) {
    return new AutoValue_WifiStats[size];
  }
}
