package com.lordavio.pagination;

import g.g_2;

import java.util.Collection;

/**
 * Defines a mechanism to retrieve an observable ({@link g_2}) to listen to a collection of items.
 *
 * @param <V> The type of the items contained by the collection.
 */
public interface ItemsSource<V> {
    /**
     * Return an observable that emits a collection of items.
     *
     * @return an observable that emits a collection of items.
     */
    g_2<Collection<V>> getItems();
}
