package com.lordavio.time;

public enum ClockFactory implements b.a.b_2<Clock> {

    INSTANCE;

    @Override
    public Clock b() {
        return createClock();
    }

    /**
     * Returns a new Clock on every call; no instance is cached by the enum.
     */
    public Clock createClock() {
        return new Clock();
    }

    public static b.a.b_2<Clock> getInstance() {
        return INSTANCE;
    }
}
