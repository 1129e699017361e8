// Stand-in for Realm (io.realm:realm-android-library 1.x is not served here and needs native code).
// Sort order for RealmResults.sort and RealmQuery.findAllSorted; only the order the app uses.
package io.realm;

public enum Sort {
    DESCENDING
}
