// Stand-in for Realm (io.realm:realm-android-library 1.x is not served here and needs native code).
// A to-many field of a model; here a plain list kept inside the owning object.
package io.realm;

import java.util.ArrayList;

/**
 * Accepts null elements; Realm's RealmList throws IllegalArgumentException on them.
 */
public class RealmList<E extends RealmObject> extends ArrayList<E> {
}
