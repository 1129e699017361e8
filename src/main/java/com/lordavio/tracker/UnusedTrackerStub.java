/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.lordavio.tracker;

class UnusedTrackerStub {
}
