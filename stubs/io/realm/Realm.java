// Stand-in for Realm (io.realm:realm-android-library 1.x is not served here and needs native code).
// An in-memory store: one table per model class for each configuration name, shared by every
// instance opened with that name. Writes take effect at once; the transaction calls do nothing.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    private static final Map<String, Map<Class<?>, List<RealmObject>>> STORES = new HashMap<>();

    private final Map<Class<?>, List<RealmObject>> tables;

    private Realm(Map<Class<?>, List<RealmObject>> tables) {
        this.tables = tables;
    }

    /**
     * Shared by every thread here; Realm instances are confined to the thread that opened them and
     * throw IllegalStateException elsewhere.
     */
    public static Realm getInstance(RealmConfiguration configuration) {
        synchronized (STORES) {
            Map<Class<?>, List<RealmObject>> tables = STORES.get(configuration.name);
            if (tables == null) {
                tables = new HashMap<>();
                STORES.put(configuration.name, tables);
            }
            return new Realm(tables);
        }
    }

    /** Modules do not limit the classes here; the value only has to exist. */
    public static Object getDefaultModule() {
        return new Object();
    }

    public void beginTransaction() {
    }

    public void commitTransaction() {
    }

    /**
     * Works outside a write transaction, where Realm throws IllegalStateException, and returns the
     * given objects rather than managed copies.
     */
    public <E extends RealmObject> List<E> copyToRealm(Iterable<E> objects) {
        List<E> copied = new ArrayList<>();
        for (E object : objects) {
            List<RealmObject> table = table(object.getClass());
            synchronized (table) {
                table.add(object);
            }
            copied.add(object);
        }
        return copied;
    }

    /** Replaces the stored object with the same primary key, or adds it. */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        Field key = primaryKey(object.getClass());
        Object value = read(object, key.getName());
        List<RealmObject> table = table(object.getClass());
        synchronized (table) {
            for (int i = 0; i < table.size(); i++) {
                Object stored = read(table.get(i), key.getName());
                if (value == null ? stored == null : value.equals(stored)) {
                    table.set(i, object);
                    return object;
                }
            }
            table.add(object);
        }
        return object;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(table(clazz));
    }

    /**
     * Does nothing; a closed Realm throws IllegalStateException on later use, but this instance
     * stays usable.
     */
    public void close() {
    }

    private List<RealmObject> table(Class<?> clazz) {
        synchronized (tables) {
            List<RealmObject> table = tables.get(clazz);
            if (table == null) {
                table = new ArrayList<>();
                tables.put(clazz, table);
            }
            return table;
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : clazz.getDeclaredFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        throw new IllegalArgumentException(clazz.getSimpleName() + " has no @PrimaryKey");
    }

    /** Reads a model field by name, the way queries name their columns. */
    static Object read(Object object, String fieldName) {
        try {
            Field field = object.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No field " + fieldName + " in " + object.getClass(), e);
        }
    }
}
