/*
 * Wraps one value for the board list; the reference never changes.
 */
package com.talvovan.speedtest.board.adapters;

public class ListItem<T> {
    private final T value;

    public ListItem(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
