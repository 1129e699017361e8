/*
 * Wraps ImageLoaderModule.provideImageLoader as a Factory, so injections receive the loader the
 * module configured.
 */
package com.talvovan.speedtest.board.module;

public final class ImageLoaderProvider implements dagger.internal.Factory {
    private final ImageLoaderModule module;

    @Override
    public Object get() {
        return this.provideImageLoader();
    }

    public ImageLoaderProvider(ImageLoaderModule module) {
        assert module != null;

        this.module = module;
    }

    public com.nostra13.universalimageloader.core.ImageLoader provideImageLoader() {
        // The module always returns its single field, so each call yields the same loader; a null
        // throws NullPointerException with this message.
        return dagger.internal.Preconditions.checkNotNull(this.module.provideImageLoader(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<com.nostra13.universalimageloader.core.ImageLoader> create(ImageLoaderModule module) {
        return new ImageLoaderProvider(module);
    }
}
