// Stand-in for Realm (io.realm:realm-android-library 1.x is not served here and needs native code).
// Schema a migration edits; the in-memory store takes its columns from the model classes instead.
package io.realm;

public class RealmSchema {

    public RealmObjectSchema create(String className) {
        return new RealmObjectSchema();
    }
}
