/*
 * Android uses this creator to rebuild Wifi objects. createFromParcel calls the Parcel constructor
 * through readFromParcel, and newArray calls createArray.
 */
package com.talvovan.speedtest.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

final class WifiCreator implements Parcelable.Creator<AutoValue_Wifi> {
  @Override public AutoValue_Wifi createFromParcel(Parcel in) {
    return readFromParcel(in);
  }

  @Override public AutoValue_Wifi[] newArray(int size) {
    return createArray(size);
  }

  public AutoValue_Wifi readFromParcel(Parcel in) {
    return new AutoValue_Wifi(in);
  }

  public AutoValue_Wifi[] createArray(int size) {
    return new AutoValue_Wifi[size];
  }
}
