// Stand-in for Realm (io.realm:realm-android-library 1.x is not served here and needs native code).
// Base class of the stored models; the stand-in stores the objects themselves.
package io.realm;

/**
 * Lacks RealmObject's methods, such as isValid and deleteFromRealm.
 */
public abstract class RealmObject {
}
