/*
 * Wraps ImageLoaderModule.createDisplayOptions as a Factory for DisplayImageOptions, without
 * caching.
 */
package com.talvovan.speedtest.board.module;

public final class DisplayOptionsProvider implements dagger.internal.Factory {
    private final ImageLoaderModule module;

    @Override
    public Object get() {
        return this.provideDisplayOptions();
    }

    public DisplayOptionsProvider(ImageLoaderModule module) {
        assert module != null;

        this.module = module;
    }

    public com.nostra13.universalimageloader.core.DisplayImageOptions provideDisplayOptions() {
        // Each call makes the module build a fresh options object; a null result throws
        // NullPointerException with this message.
        return dagger.internal.Preconditions.checkNotNull(this.module.createDisplayOptions(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static dagger.internal.Factory<com.nostra13.universalimageloader.core.DisplayImageOptions> create(ImageLoaderModule module) {
        return new DisplayOptionsProvider(module);
    }
}
