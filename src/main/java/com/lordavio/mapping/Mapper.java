/*
 * One-way counterpart of BiMapper: map converts a single value, and mapAll converts a collection
 * in iteration order, skipping null results.
 */
package com.lordavio.mapping;

import java.util.ArrayList;
import java.util.Collection;

@SuppressWarnings("unused")
public abstract class Mapper<T, R> {

    public abstract R map(T value);

    public Collection<R> mapAll(Collection<T> values) {
        Collection<R> result = new ArrayList<>(values.size());

        for (T value : values) {
            R mapped = map(value);
            if (mapped != null) {
                result.add(mapped);
            }
        }

        return result;
    }
}
