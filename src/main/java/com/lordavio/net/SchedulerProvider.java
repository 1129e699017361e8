package com.lordavio.net;

import rx.Scheduler;

/**
 * Provides the scheduler used by {@link SubscribeWithSchedulers}.
 */
public interface SchedulerProvider {
    /**
     * @return the scheduler.
     */
    Scheduler getScheduler();
}
