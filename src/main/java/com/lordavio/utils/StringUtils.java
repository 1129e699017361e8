package com.lordavio.utils;

public class StringUtils {

    /**
     * Returns the given object as a string.
     *
     * @param value the object to convert.
     * @return the value itself if it is a {@link String}, otherwise its {@code toString()}.
     */
    public static String toStringSafe(Object value) {
        // value must be non-null: instanceof fails for null, and toString() then throws.
        return value instanceof String ? (String)value : value.toString();
    }
}
