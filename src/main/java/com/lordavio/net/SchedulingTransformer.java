package com.lordavio.net;

import g.g_2;
import g.o;
import g.p;

/**
 * Allows to subscribe to an observable ({@link g_2}) with a subscriber ({@link o}),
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
     * @return The {@link p} subscription between the observable and the subscriber.
     */
    <T> p subscribe(g_2<T> observable, o<T> subscriber);
}
