package com.talvovan.speedtest.board.module;

/**
 * Always returns the single image loader held by the module, unlike display options, which are
 * rebuilt per call.
 */
public final class ImageLoaderProvider implements b.a.b_2 {
    private final ImageLoaderModule module;

    @Override
    public Object b() {
        return this.provideImageLoader();
    }

    public ImageLoaderProvider(ImageLoaderModule module) {
        assert module != null;

        this.module = module;
    }

    public com.b.a.b.d_2 provideImageLoader() {
        return b.a.d_2.a(this.module.provideImageLoader(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b.a.b_2<com.b.a.b.d_2> create(ImageLoaderModule module) {
        return new ImageLoaderProvider(module);
    }
}
