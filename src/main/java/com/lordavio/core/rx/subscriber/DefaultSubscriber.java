/*
 * Base subscriber whose handlers are empty, so a subclass that does not override onError drops
 * errors without a trace.
 */
package com.lordavio.core.rx.subscriber;

import rx.Subscriber;

/**
 * A subscriber that does nothing by default: subclasses override only the events they need.
 */
public class DefaultSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(T t) {
    }
}
