// Stand-in for Realm (io.realm:realm-android-library 1.x is not served here and needs native code).
// Column attributes a migration passes to RealmObjectSchema.addField.
package io.realm;

/**
 * Lacks Realm's INDEXED attribute.
 */
public enum FieldAttribute {
    PRIMARY_KEY,
    REQUIRED
}
