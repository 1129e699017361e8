package com.talvovan.speedtest.board.module;

/**
 * Each call rebuilds the display options through ImageLoaderModule; nothing is cached here.
 */
public final class DisplayOptionsProvider implements b.a.b_2 {
    private final ImageLoaderModule module;

    @Override
    public Object b() {
        return this.provideDisplayOptions();
    }

    public DisplayOptionsProvider(ImageLoaderModule module) {
        // Checked only with assertions enabled.
        assert module != null;

        this.module = module;
    }

    public com.b.a.b.c_2 provideDisplayOptions() {
        return b.a.d_2.a(this.module.createDisplayOptions(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static b.a.b_2<com.b.a.b.c_2> create(ImageLoaderModule module) {
        return new DisplayOptionsProvider(module);
    }
}
