/*
 * Used with flatMap to turn one emitted collection into an Observable of its elements; an empty
 * collection gives an Observable that completes with no items.
 */
package com.lordavio.board.domain.usecase;

import rx.Observable;
import rx.functions.Func1;

import java.util.Collection;

/**
 * Emits the items of each collection one by one.
 */
class Items<T> implements Func1<Collection<T>, Observable<T>> {

    @Override
    public Observable<T> call(final Collection<T> items) {
        return Observable.from(items);
    }
}
