/*
 * Base for one-way converters: subclasses supply convert for a single item, and convertAll applies
 * it across a collection in iteration order.
 */
package com.talvovan.speedtest.converter;

import java.util.ArrayList;
import java.util.Collection;

public abstract class Converter<T1, T2> {

    public abstract T2 convert(T1 source);

    public Collection<T2> convertAll(Collection<T1> sources) {
        Collection<T2> result = new ArrayList<>(sources.size());
        for (T1 source : sources) {
            T2 converted = convert(source);
            // Null results are dropped, so the output can be shorter than the input: three sources
            // where one converts to null give two items.
            if (converted != null)
                result.add(converted);
        }
        return result;
    }
}
