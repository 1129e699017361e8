/*
 * Android uses this creator to rebuild servers. createFromParcel hands off to readFromParcel,
 * which calls the Parcel constructor, and newArray hands off to createArray.
 */
package com.talvovan.speedtest.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

final class SpeedTestServerCreator implements Parcelable.Creator<AutoValue_SpeedTestServer> {
  @Override public AutoValue_SpeedTestServer createFromParcel(Parcel in) {
    return readFromParcel(in);
  }

  /**
   * Android uses this to allocate a typed array of the requested length. The slots start out null.
   */
  @Override public AutoValue_SpeedTestServer[] newArray(int size) {
    return createArray(size);
  }

  public AutoValue_SpeedTestServer readFromParcel(Parcel in) {
    return new AutoValue_SpeedTestServer(in);
  }

  public AutoValue_SpeedTestServer[] createArray(int size) {
    return new AutoValue_SpeedTestServer[size];
  }
}
