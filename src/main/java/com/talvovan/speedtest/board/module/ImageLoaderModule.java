/*
 * Configures the image-loading library at construction and supplies both the configured loader and
 * per-request display options.
 */
package com.talvovan.speedtest.board.module;

import android.content.Context;

import com.talvovan.speedtest.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class ImageLoaderModule {
    /**
     * provideImageLoader always returns this field, the object the constructor calls init(...) on.
     */
    private final ImageLoader imageLoader = ImageLoader.getInstance();

    public ImageLoaderModule(Context context) {
        // This caps the memory cache at 25 percent of available app memory and keeps only one
        // decoded size of each image in memory.
        imageLoader.init(new ImageLoaderConfiguration.Builder(context).memoryCacheSizePercentage(25).denyCacheImageMultipleSizesInMemory().build());
    }

    DisplayImageOptions createDisplayOptions() {
        // A transparent drawable is shown while loading, and results are cached both in memory and
        // on disk; a new options object is built on each call.
        return new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.transparent).cacheInMemory(true).cacheOnDisk(true).build();
    }

    ImageLoader provideImageLoader() {
        return imageLoader;
    }
}
