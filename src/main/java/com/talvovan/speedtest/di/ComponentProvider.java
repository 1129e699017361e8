/*
 * Generic supplier of components; get takes no arguments, so an implementation fixes everything it
 * needs beforehand.
 */
package com.talvovan.speedtest.di;

/**
 * Source of C instances; each get() call returns one.
 */
public interface ComponentProvider<C> {
    C get();
}
