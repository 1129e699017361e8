/*
 * A concrete Wifi can travel through an Android Parcel. writeToParcel writes id, name,
 * lastConnection and statsList with writeValue, and the Parcel constructor reads them back in that
 * same order. WifiCreator, exposed as CREATOR, builds instances from a Parcel.
 */
package com.talvovan.speedtest.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collection;

final class AutoValue_Wifi extends $AutoValue_Wifi {

    private static final ClassLoader classLoader = AutoValue_Wifi.class.getClassLoader();
  
    public static final Parcelable.Creator<AutoValue_Wifi> CREATOR = new WifiCreator();

    public AutoValue_Wifi(
      int id,
      String name,
      long lastConnection,
      Collection<WifiStats> statsList) {
    super(id, name, lastConnection, statsList);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
      // The order id, name, lastConnection, statsList must match the order of the reads in the
      // Parcel constructor.
      dest.writeValue(getId());
      dest.writeValue(getName());
      dest.writeValue(getLastConnection());
      dest.writeValue(getStatsList());
  }

  /**
   * The raw Collection cast does not check element types. The values read are handed to the main
   * constructor, which still rejects a null name or statsList.
   */
  AutoValue_Wifi(Parcel in) {
    this(
      (Integer) in.readValue(classLoader),
      (String) in.readValue(classLoader),
      (Long) in.readValue(classLoader),
      (Collection) in.readValue(classLoader));
  }
}
