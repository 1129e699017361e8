/*
 * A concrete SpeedTestServer can travel through an Android Parcel. writeToParcel writes uri, name
 * and port with writeValue, and the Parcel constructor reads them back in that same order. CREATOR
 * is the public entry point Android uses to recreate instances.
 */
package com.talvovan.speedtest.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_SpeedTestServer extends $AutoValue_SpeedTestServer {

    /**
     * This loader is passed to every readValue call when values are read back.
     */
    private static final ClassLoader classLoader = AutoValue_SpeedTestServer.class.getClassLoader();
  
    /**
     * Android finds this public static field by name when it recreates the object from a Parcel.
     */
    public static final Parcelable.Creator<AutoValue_SpeedTestServer> CREATOR = new SpeedTestServerCreator();

    public AutoValue_SpeedTestServer(
      String uri,
      String name,
      int port) {
    super(uri, name, port);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
      // The write order must match the read order in the Parcel constructor exactly, or values
      // would be cast to the wrong types.
      dest.writeValue(getUri());
      dest.writeValue(getName());
      dest.writeValue(getPort());
  }

  /**
   * The Integer read back is unboxed to int for the main constructor. A null uri or name read back
   * still fails that constructor's null checks.
   */
  AutoValue_SpeedTestServer(Parcel in) {
    this(
      (String) in.readValue(classLoader),
      (String) in.readValue(classLoader),
      (Integer) in.readValue(classLoader));
  }
}
