/*
 * Enum-based single factory whose get() returns a new UiPostExecutionThread each time; the
 * instances hold no state and all hand out the main-thread scheduler.
 */
package com.talvovan.speedtest.domain.executor;

import dagger.internal.Factory;

public enum UiPostExecutionThreadProvider implements Factory<UiPostExecutionThread> {

    INSTANCE;

    @Override
    public UiPostExecutionThread get() {
        return createUiPostExecutionThread();
    }

    public UiPostExecutionThread createUiPostExecutionThread() {
        return new UiPostExecutionThread();
    }

    public static Factory<UiPostExecutionThread> getInstance() {
        return INSTANCE;
    }
}
