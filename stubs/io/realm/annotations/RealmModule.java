// Stand-in for Realm (io.realm:realm-annotations 1.x is not served here; Realm needs native code).
// Marks a module class passed to RealmConfiguration.Builder.modules; the stand-in ignores modules.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RealmModule {
    /**
     * Lacks Realm's library and allClasses elements.
     */
    Class<?>[] classes() default {};
}
