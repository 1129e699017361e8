/*
 * Single-constant enum factory whose get builds a new Clock on each call; getInstance returns that
 * one INSTANCE.
 */
package com.lordavio.time;

public enum ClockFactory implements dagger.internal.Factory<Clock> {

    INSTANCE;

    @Override
    public Clock get() {
        return createClock();
    }

    public Clock createClock() {
        return new Clock();
    }

    public static dagger.internal.Factory<Clock> getInstance() {
        return INSTANCE;
    }
}
