// Stand-in for Realm (io.realm:realm-android-library 1.x is not served here and needs native code).
// One class of a RealmSchema; addField only chains, as the store reads the model classes instead.
package io.realm;

public class RealmObjectSchema {

    /**
     * Ignores its arguments; Realm throws IllegalArgumentException for a field name that already
     * exists.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        return this;
    }
}
