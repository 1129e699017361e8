package com.lordavio.tracker.params;

/**
 * Encapsulates contextual data information that can be used to build optional parameters of the tracking.
 */
public interface Scope {
}
