package com.lordavio.utils;

import android.content.Context;
import android.content.res.TypedArray;

public class DimensionUtils {

    /**
     * Get a dimension by its attribute.
     *
     * @param context the context reference.
     * @param attr the attribute to look for.
     * @return the dimension value.
     */
    public static int getThemeDimensionPixelSize(Context context, int attr) {
        // A null context returns 0, while a missing attribute returns -1 from the default below.
        int dimen = 0;
        if (context != null) {
            TypedArray attributes = context.obtainStyledAttributes(0, new int[]{attr});
            dimen = attributes.getDimensionPixelSize(0, -1);
            // The TypedArray must be recycled after reading and not touched afterwards.
            attributes.recycle();
        }
        return dimen;
    }

}
