package com.talvovan.speedtest.injection;

/**
 * Source of C instances; each get() call returns one.
 */
public interface Provider<C> {
    C get();
}
