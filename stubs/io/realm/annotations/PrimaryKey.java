// Stand-in for Realm (io.realm:realm-annotations 1.x is not served here; Realm needs native code).
// Marks the key field of a model; Realm.copyToRealmOrUpdate replaces the stored object with the
// same key. Kept at run time because the in-memory store finds it by reflection.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
