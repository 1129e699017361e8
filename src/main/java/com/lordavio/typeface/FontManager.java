package com.lordavio.typeface;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.f.g_2;

/**
 * Singleton holding a Context and a typeface cache sized 17.
 */
public class FontManager {

    private Context context;
    private final g_2<Object, Typeface> typefaceCache = new g_2<>(17);

    public static FontManager getInstance() {
        return FontManagerHolder.instance;
    }

    /**
     * The singleton keeps this reference until replaced, so any Context passed here stays
     * reachable.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    private static class FontManagerHolder {
        private static final FontManager instance = new FontManager();
    }
}
