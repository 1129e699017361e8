/*
 * An immutable value holds a speed test server's uri, name and port, along with a builder that
 * collects those three values before creating one. The constructor rejects a null uri or name.
 * equals and hashCode use all three fields in the same order. SpeedTestServer.builder() returns
 * the nested builder, and its build() creates the Parcel-capable subclass, so every built server
 * can also be written to a Parcel.
 */
package com.talvovan.speedtest.domain.model;

abstract class $AutoValue_SpeedTestServer extends SpeedTestServer {
  private final String uri;
  private final String name;
  private final int port;
  /**
   * port is a primitive, so it needs no null check. The builder has already confirmed it was set.
   */
  $AutoValue_SpeedTestServer(String uri, String name, int port) {
    if (uri == null) {
      throw new NullPointerException("Null uri");
    }
    this.uri = uri;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.port = port;
  }

  @Override
  public String getUri() {
    return uri;
  }
  @Override
  public String getName() {
    return name;
  }
  @Override
  public int getPort() {
    return port;
  }

  @Override
  public String toString() {
    return "SpeedTestServer{"
        + "uri=" + uri
        + ", name=" + name
        + ", port=" + port
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The comparison goes through the getters and accepts any SpeedTestServer, so an instance of
    // another subclass with the same three values counts as equal.
    if (o instanceof SpeedTestServer) {
      SpeedTestServer that = (SpeedTestServer) o;
      return (this.uri.equals(that.getUri()))
           && (this.name.equals(that.getName()))
           && (this.port == that.getPort());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in the next field, using the same fields as
    // equals so that equal servers hash alike. Overflow wraps silently under int arithmetic.
    int h = 1;
    h *= 1000003;
    h ^= uri.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= port;
    return h;
  }

  static final class AutoValueSpeedTestServerBuilder extends SpeedTestServer.SpeedTestServerBuilder {
    private String uri;
    private String name;
    /**
     * port is boxed so that null can mean "never set". A primitive would default to 0 and could
     * not be told apart from an explicit port 0.
     */
    private Integer port;
    @Override
    public SpeedTestServer.SpeedTestServerBuilder setUri(String uri) {
      this.uri = uri;
      return this;
    }
    @Override
    public SpeedTestServer.SpeedTestServerBuilder setName(String name) {
      this.name = name;
      return this;
    }
    @Override
    public SpeedTestServer.SpeedTestServerBuilder setPort(int port) {
      this.port = port;
      return this;
    }
    @Override
    public SpeedTestServer build() {
      // build() appends the name of each unset property so that the error lists all of them at
      // once. For example, with only uri set, the message is "Missing required properties: name
      // port". Calling setUri(null) also counts as missing.
      String missing = "";
      if (uri == null) {
        missing += " uri";
      }
      if (name == null) {
        missing += " name";
      }
      if (port == null) {
        missing += " port";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_SpeedTestServer(
          this.uri,
          this.name,
          this.port);
    }
  }

}
