/*
 * An immutable value records one speed measurement: the wifi id it belongs to, a timestamp, and
 * down and up speeds as floats, along with a builder. Every field is a primitive, so the
 * constructor checks nothing. Presence is enforced only by the builder's build(). equals and
 * hashCode compare the floats by their bit patterns, which keeps the two methods consistent with
 * each other.
 */
package com.talvovan.speedtest.domain.model;

abstract class $AutoValue_WifiStats extends WifiStats {
  private final int wifiId;
  private final long timestamp;
  private final float downSpeed;
  private final float upSpeed;
  $AutoValue_WifiStats(int wifiId, long timestamp, float downSpeed, float upSpeed) {
    this.wifiId = wifiId;
    this.timestamp = timestamp;
    this.downSpeed = downSpeed;
    this.upSpeed = upSpeed;
  }

  @Override
  public int getWifiId() {
    return wifiId;
  }
  @Override
  public long getTimestamp() {
    return timestamp;
  }
  @Override
  public float getDownSpeed() {
    return downSpeed;
  }
  @Override
  public float getUpSpeed() {
    return upSpeed;
  }

  @Override
  public String toString() {
    return "WifiStats{"
        + "wifiId=" + wifiId
        + ", timestamp=" + timestamp
        + ", downSpeed=" + downSpeed
        + ", upSpeed=" + upSpeed
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WifiStats) {
      WifiStats that = (WifiStats) o;
      // floatToIntBits makes NaN equal to NaN, and it makes 0.0f and -0.0f unequal. A plain ==
      // would do the opposite in both cases and would break consistency with hashCode.
      return (this.wifiId == that.getWifiId())
           && (this.timestamp == that.getTimestamp())
           && (Float.floatToIntBits(this.downSpeed) == Float.floatToIntBits(that.getDownSpeed()))
           && (Float.floatToIntBits(this.upSpeed) == Float.floatToIntBits(that.getUpSpeed()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= wifiId;
    h *= 1000003;
    // The long timestamp is folded into 32 bits by XORing its high and low halves, the same way
    // Wifi folds lastConnection.
    h ^= (timestamp >>> 32) ^ timestamp;
    h *= 1000003;
    // The speeds are hashed through the same bit patterns that equals compares, so equal stats
    // always hash alike.
    h ^= Float.floatToIntBits(downSpeed);
    h *= 1000003;
    h ^= Float.floatToIntBits(upSpeed);
    return h;
  }

  static final class AutoValueWifiStatsBuilder extends WifiStats.WifiStatsBuilder {
    /**
     * The fields are boxed so that null means unset. Otherwise a speed of 0.0f or a timestamp of 0
     * could not be told apart from a value that was never given.
     */
    private Integer wifiId;
    private Long timestamp;
    private Float downSpeed;
    private Float upSpeed;
    @Override
    public WifiStats.WifiStatsBuilder setWifiId(int wifiId) {
      this.wifiId = wifiId;
      return this;
    }
    @Override
    public WifiStats.WifiStatsBuilder setTimestamp(long timestamp) {
      this.timestamp = timestamp;
      return this;
    }
    @Override
    public WifiStats.WifiStatsBuilder setDownSpeed(float downSpeed) {
      this.downSpeed = downSpeed;
      return this;
    }
    @Override
    public WifiStats.WifiStatsBuilder setUpSpeed(float upSpeed) {
      this.upSpeed = upSpeed;
      return this;
    }
    @Override
    public WifiStats build() {
      // For example, if only wifiId and timestamp are set, build() throws with "Missing required
      // properties: downSpeed upSpeed".
      String missing = "";
      if (wifiId == null) {
        missing += " wifiId";
      }
      if (timestamp == null) {
        missing += " timestamp";
      }
      if (downSpeed == null) {
        missing += " downSpeed";
      }
      if (upSpeed == null) {
        missing += " upSpeed";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_WifiStats(
          this.wifiId,
          this.timestamp,
          this.downSpeed,
          this.upSpeed);
    }
  }

}
