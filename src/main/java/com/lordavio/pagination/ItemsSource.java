package com.lordavio.pagination;

import rx.Observable;

import java.util.Collection;

/**
 * Defines a mechanism to retrieve an observable ({@link Observable}) to listen to a collection of items.
 *
 * @param <V> The type of the items contained by the collection.
 */
public interface ItemsSource<V> {
    /**
     * Return an observable that emits a collection of items.
     *
     * @return an observable that emits a collection of items.
     */
    Observable<Collection<V>> getItems();
}
