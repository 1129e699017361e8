/*
 * Supplies AndroidSchedulers.mainThread() through SchedulerProvider, so a subscriber that observes
 * on it receives results on the UI thread.
 */
package com.lordavio.maxwell.framework.catalog.domain.repository;

import com.lordavio.net.SchedulerProvider;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The catalog's post-execution thread: results are observed on the Android main thread.
 */
public class CatalogRemote implements SchedulerProvider {

    @Override
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
