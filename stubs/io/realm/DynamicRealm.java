// Stand-in for Realm (io.realm:realm-android-library 1.x is not served here and needs native code).
// The handle a migration receives; it only gives access to the schema.
package io.realm;

public class DynamicRealm {

    private final RealmSchema schema = new RealmSchema();

    public RealmSchema getSchema() {
        return schema;
    }
}
