package com.lordavio.net;

import g.j;

/**
 * Provides the scheduler used by {@link SubscribeWithSchedulers}.
 */
public interface SchedulerProvider {
    /**
     * @return the scheduler.
     */
    j getScheduler();
}
