/*
 * Identifies an event by name and an optional label. Analytics uses it as the key for routing
 * events to transports.
 */
package com.lordavio.tracker;

public class EventKey {

    private final String name;
    private final String label;

    public EventKey(String name) {
        this.name = name;
        this.label = null;
    }

    public EventKey(String name, String label) {
        this.name = name;
        this.label = label;
    }

    /**
     * Keys match when their names are equal and their labels are either both null or equal. A null
     * name throws here.
     */
    @Override
    public boolean equals(Object o) {
        boolean equals = this == o;
        if (!equals && o instanceof EventKey) {
            EventKey e = (EventKey) o;
            equals = (name.compareTo(e.name)) == 0
                    && (label == null && e.label == null || label != null && e.label != null && label.compareTo(e.label) == 0);
        }
        return equals;
    }

    @Override
    public int hashCode() {
        // Summing the hashes keeps equal keys on equal hashes.
        int hash = name.hashCode();
        if (label != null) {
            hash += label.hashCode();
        }
        return hash;
    }
}
