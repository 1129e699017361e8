package com.lordavio.pagination;

/**
 * Defines a mechanism to filter the items that will be emitted.
 * @param <V> The type of the item.
 */
public interface Filter<V> {
    /**
     * Asserts whether an item should be emitted or not.
     * @param item The item to be filtered.
     * @return true if the item must be emitted.
     */
    boolean accept (V item);
}
