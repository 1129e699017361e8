// Stand-in for Realm (io.realm:realm-android-library 1.x is not served here and needs native code).
// Works on a copy of one table taken by Realm.where; equalTo keeps the objects whose field of that
// name equals the value.
package io.realm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private final List<RealmObject> table;
    private final List<E> rows;

    @SuppressWarnings("unchecked")
    RealmQuery(List<RealmObject> table) {
        this.table = table;
        synchronized (table) {
            this.rows = new ArrayList<>((List<E>) (List<?>) table);
        }
    }

    /**
     * A field name the model lacks throws only when there are rows to read; Realm's equalTo throws
     * IllegalArgumentException even on an empty table.
     */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        return filter(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return filter(fieldName, value);
    }

    public long count() {
        return rows.size();
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(table, rows);
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        RealmResults<E> results = findAll();
        results.sort(fieldName, sortOrder);
        return results;
    }

    private RealmQuery<E> filter(String fieldName, Object value) {
        for (Iterator<E> it = rows.iterator(); it.hasNext(); ) {
            Object stored = Realm.read(it.next(), fieldName);
            if (value == null ? stored != null : !value.equals(stored)) {
                it.remove();
            }
        }
        return this;
    }
}
