// Stand-in for Realm (io.realm:realm-android-library 1.x is not served here and needs native code).
// The objects a query found, as a list; deleteAllFromRealm also removes them from their table.
package io.realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A fixed, editable list; Realm's results are live and reject add or remove with
 * UnsupportedOperationException.
 */
public class RealmResults<E extends RealmObject> extends ArrayList<E> {

    private final List<RealmObject> table;

    RealmResults(List<RealmObject> table, List<E> rows) {
        super(rows);
        this.table = table;
    }

    /** Sorts this list in place by the field of that name. */
    public void sort(final String fieldName, Sort sortOrder) {
        Comparator<E> comparator = new Comparator<E>() {
            @SuppressWarnings("unchecked")
            @Override
            public int compare(E left, E right) {
                return ((Comparable<Object>) Realm.read(left, fieldName)).compareTo(Realm.read(right, fieldName));
            }
        };
        if (sortOrder == Sort.DESCENDING) {
            comparator = Collections.reverseOrder(comparator);
        }
        Collections.sort(this, comparator);
    }

    public E first() {
        return get(0);
    }

    /** Returns true when there was something to delete. */
    public boolean deleteAllFromRealm() {
        if (isEmpty()) {
            return false;
        }
        synchronized (table) {
            for (E object : this) {
                for (int i = 0; i < table.size(); i++) {
                    if (table.get(i) == object) {
                        table.remove(i);
                        break;
                    }
                }
            }
        }
        clear();
        return true;
    }
}
