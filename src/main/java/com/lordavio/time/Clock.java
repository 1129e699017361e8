/*
 * Returns the current wall-clock time in epoch milliseconds through an instance method.
 */
package com.lordavio.time;

public class Clock {

    public long now() {
        return System.currentTimeMillis();
    }
}
