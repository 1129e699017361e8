package com.talvovan.speedtest.board.module;

import android.content.Context;

import com.talvovan.speedtest.R;

public class ImageLoaderModule {
    /**
     * provideImageLoader always returns this field, the object the constructor calls a(...) on.
     */
    private final com.b.a.b.d_2 imageLoader = com.b.a.b.d_2.a();

    public ImageLoaderModule(Context context) {
        imageLoader.a(new com.b.a.b.e_2.a_2(context).a(25).a().b());
    }

    com.b.a.b.c_2 createDisplayOptions() {
        return new com.b.a.b.c_2.a_2().a(R.drawable.transparent).a(true).b(true).a();
    }

    com.b.a.b.d_2 provideImageLoader() {
        return imageLoader;
    }
}
