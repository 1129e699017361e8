/*
 * Converts values both ways between two types, singly through map and reverseMap or in bulk
 * through the collection methods, which drop null results. So output can be shorter than input:
 * three values with one mapping to null give two.
 */
package com.lordavio.mapping;

import java.util.ArrayList;
import java.util.Collection;

@SuppressWarnings("unused")
public abstract class BiMapper<T1, T2> {

    public abstract T2 map(T1 from);

    public Collection<T2> mapAll(Collection<T1> values) {
        // Capacity matches the input size; a null collection throws NullPointerException here.
        Collection<T2> result = new ArrayList<>(values.size());

        for (T1 value : values) {
            T2 mapped = map(value);
            if (mapped != null) {
                result.add(mapped);
            }
        }

        return result;
    }

    public abstract T1 reverseMap(T2 to);

    public Collection<T1> reverseMapAll(Collection<T2> values) {
        Collection<T1> result = new ArrayList<>(values.size());

        for (T2 value : values) {
            T1 mapped = reverseMap(value);
            if (mapped != null) {
                result.add(mapped);
            }
        }

        return result;
    }
}
