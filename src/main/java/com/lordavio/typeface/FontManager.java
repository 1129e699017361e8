/*
 * Keeps one shared instance, created on the first getInstance call, holding a context set through
 * setContext and a typeface cache capped at 17 entries.
 */
package com.lordavio.typeface;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.util.LruCache;

public class FontManager {

    private Context context;
    private final LruCache<Object, Typeface> typefaceCache = new LruCache<>(17);

    public static FontManager getInstance() {
        return FontManagerHolder.instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    private static class FontManagerHolder {
        private static final FontManager instance = new FontManager();
    }
}
