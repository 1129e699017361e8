package com.lordavio.net;

import g.g_2;
import g.o;
import g.p;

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
    public <T> p subscribe(g_2<T> observable, o<T> subscriber) {
        return observable
                .b(g.g.a_2.a(backgroundExecutor))
                .a(schedulerProvider.getScheduler())
                .b(subscriber);
    }
}
