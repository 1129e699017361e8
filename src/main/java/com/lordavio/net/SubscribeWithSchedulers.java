package com.lordavio.net;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * Subscribes a subscriber to the given observable, applying a scheduler created from a
 * {@link BackgroundExecutor} and the scheduler given by a {@link SchedulerProvider}.
 */
public class SubscribeWithSchedulers implements SchedulingTransformer {
    private final BackgroundExecutor backgroundExecutor;

    private final SchedulerProvider schedulerProvider;

    public SubscribeWithSchedulers(
            BackgroundExecutor backgroundExecutor, SchedulerProvider schedulerProvider) {
        this.backgroundExecutor = backgroundExecutor;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * The executor-based scheduler is applied first, then the provider's scheduler. The provider
     * is asked for its scheduler on every call, not once at construction.
     */
    @Override
    public <T> Subscription subscribe(Observable<T> observable, Subscriber<T> subscriber) {
        return observable
                .subscribeOn(rx.schedulers.Schedulers.from(backgroundExecutor))
                .observeOn(schedulerProvider.getScheduler())
                .subscribe(subscriber);
    }
}
