/*
 * Loads an image URL into an ImageView through the shared Universal Image Loader instance. Unless
 * that loader is already initialized, load first sets it up with a 25 percent memory cache that
 * keeps one size per image. Every call then displays the image with options that show a
 * transparent color while loading and cache both in memory and on disk.
 */
package com.lordavio.maxwell.framework.catalog.image;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.lordavio.maxwell.framework.catalog.R;

public class CatalogImageLoader {

    private static final ImageLoader imageLoader = ImageLoader.getInstance();

    public static void load(Context context, String imageUrl, ImageView container) {

        // The config is built and applied only when isInited() returns false; otherwise the existing
        // setup is kept.
        if (!imageLoader.isInited()) {
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                    .memoryCacheSizePercentage(25)
                    .denyCacheImageMultipleSizesInMemory()
                    .build();
            imageLoader.init(config);
        }

        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.color.transparent)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        imageLoader.displayImage(imageUrl, container, options);
    }
}
