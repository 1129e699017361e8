// Stand-in for Realm (io.realm:realm-android-library 1.x is not served here and needs native code).
// Only the name matters: it picks the in-memory store. Modules, schema version and migration are
// accepted and ignored, since a store always starts empty with the current model classes.
package io.realm;

import android.content.Context;

public class RealmConfiguration {

    /** Realm keeps one store per name. */
    final String name;

    private RealmConfiguration(String name) {
        this.name = name;
    }

    public static class Builder {

        private String name = "default.realm";

        public Builder(Context context) {
        }

        /**
         * Accepts null or empty names, which Realm's Builder rejects with
         * IllegalArgumentException.
         */
        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder migration(RealmMigration migration) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name);
        }
    }
}
