package com.lordavio.maxwell.framework.catalog.image;

import android.content.Context;
import android.widget.ImageView;

import com.b.a.b.c_2;
import com.b.a.b.d_2;
import com.b.a.b.e_2;
import com.lordavio.maxwell.framework.catalog.R;

public class CatalogImageLoader {

    /**
     * One static loader is shared by every call.
     */
    private static final d_2 imageLoader = d_2.a();

    public static void load(Context context, String imageUrl, ImageView container) {

        // The config is built and applied only when b() returns false; otherwise the existing
        // setup is kept.
        if (!imageLoader.b()) {
            e_2 config = new e_2.a_2(context)
                    .a(25)
                    .a()
                    .b();
            imageLoader.a(config);
        }

        // Display options are rebuilt on every call.
        c_2 options = new c_2.a_2()
                .a(R.color.transparent)
                .a(true)
                .b(true)
                .a();

        imageLoader.a(imageUrl, container, options);
    }
}
