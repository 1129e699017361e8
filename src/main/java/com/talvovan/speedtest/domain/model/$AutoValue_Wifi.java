/*
 * An immutable value holds a wifi network's id, name, last connection time and a collection of
 * WifiStats, along with a builder. The constructor rejects a null name or a null statsList, while
 * id and lastConnection are primitives. equals and hashCode cover all four fields, so their result
 * for statsList depends on that collection's own equals and hashCode. Wifi.builder() returns the
 * nested builder, whose build() first checks that every property was set. It then creates the
 * Parcel-capable subclass.
 */
package com.talvovan.speedtest.domain.model;

import java.util.Collection;

abstract class $AutoValue_Wifi extends Wifi {
  private final int id;
  private final String name;
  private final long lastConnection;
  /**
   * The field keeps the very collection reference passed in, with no copy. Later changes made
   * through another reference to that collection show up here and alter equals and hashCode.
   */
  private final Collection<WifiStats> statsList;
  $AutoValue_Wifi(int id, String name, long lastConnection, Collection<WifiStats> statsList) {
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.lastConnection = lastConnection;
    if (statsList == null) {
      throw new NullPointerException("Null statsList");
    }
    this.statsList = statsList;
  }

  @Override
  public int getId() {
    return id;
  }
  @Override
  public String getName() {
    return name;
  }
  @Override
  public long getLastConnection() {
    return lastConnection;
  }
  @Override
  public Collection<WifiStats> getStatsList() {
    return statsList;
  }

  @Override
  public String toString() {
    return "Wifi{"
        + "id=" + id
        + ", name=" + name
        + ", lastConnection=" + lastConnection
        + ", statsList=" + statsList
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Wifi) {
      Wifi that = (Wifi) o;
      return (this.id == that.getId())
           && (this.name.equals(that.getName()))
           && (this.lastConnection == that.getLastConnection())
           && (this.statsList.equals(that.getStatsList()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= id;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    // The 64-bit value is folded into 32 bits by XORing its high and low halves, and the compound
    // assignment then keeps the low int. For example, 4294967297 has high half 1 and low half 1,
    // so it contributes 0.
    h ^= (lastConnection >>> 32) ^ lastConnection;
    h *= 1000003;
    h ^= statsList.hashCode();
    return h;
  }

  static final class AutoValueWifiBuilder extends Wifi.WifiBuilder {
    /**
     * All four fields are boxed so that null marks a property that was never set. A primitive id
     * or lastConnection would default to zero, which can't be told apart from an explicit value.
     */
    private Integer id;
    private String name;
    private Long lastConnection;
    private Collection<WifiStats> statsList;
    @Override
    public Wifi.WifiBuilder setId(int id) {
      this.id = id;
      return this;
    }
    @Override
    public Wifi.WifiBuilder setName(String name) {
      this.name = name;
      return this;
    }
    @Override
    public Wifi.WifiBuilder setLastConnection(long lastConnection) {
      this.lastConnection = lastConnection;
      return this;
    }
    @Override
    public Wifi.WifiBuilder setStatsList(Collection<WifiStats> statsList) {
      this.statsList = statsList;
      return this;
    }
    @Override
    public Wifi build() {
      // Any unset property is named in the exception. For example, setting only id and name gives
      // "Missing required properties: lastConnection statsList".
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (name == null) {
        missing += " name";
      }
      if (lastConnection == null) {
        missing += " lastConnection";
      }
      if (statsList == null) {
        missing += " statsList";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Wifi(
          this.id,
          this.name,
          this.lastConnection,
          this.statsList);
    }
  }

}
