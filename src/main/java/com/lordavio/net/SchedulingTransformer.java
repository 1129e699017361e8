package com.lordavio.net;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * Allows to subscribe to an observable ({@link Observable}) with a subscriber ({@link Subscriber}),
 * configuring the schedulers on which they run.
 */
public interface SchedulingTransformer {
    /**
     * Subscribes the given subscriber to the given observable, configuring the schedulers on
     * which they run.
     *
     * @param observable The observable to subscribe to.
     * @param subscriber The subscriber used to receive the values from the observable.
     * @param <T> The type of the items that will be emitted by the observable.
     * @return The {@link Subscription} subscription between the observable and the subscriber.
     */
    <T> Subscription subscribe(Observable<T> observable, Subscriber<T> subscriber);
}
