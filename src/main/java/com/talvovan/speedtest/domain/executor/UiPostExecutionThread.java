/*
 * Hands out RxJava's Android main-thread scheduler, so work observed on it runs on the UI thread.
 */
package com.talvovan.speedtest.domain.executor;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

import com.lordavio.net.SchedulerProvider;

/**
 * A provider for a UI thread
 */
public class UiPostExecutionThread implements SchedulerProvider {

    @Override
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
