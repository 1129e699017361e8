// Stand-in for Realm (io.realm:realm-android-library 1.x is not served here and needs native code).
// Migration hook of a configuration; the in-memory store never calls it (it starts empty).
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
