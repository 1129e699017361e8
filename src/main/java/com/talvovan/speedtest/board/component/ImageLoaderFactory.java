package com.talvovan.speedtest.board.component;

/**
 * Supplies the com.b.a.b.d_2 value that the board component returns from picasso().
 */
class ImageLoaderFactory implements b.a.b_2 {
    private final BoardComponent moduleRef;
    final DaggerPostComponent component;
    final DaggerPostComponent.Builder builder;

    ImageLoaderFactory(DaggerPostComponent daggerPostComponent, DaggerPostComponent.Builder componentBuilder) {
        this.component = daggerPostComponent;
        this.builder = componentBuilder;
        // Read at construction, so the builder's appModule must already be set.
        this.moduleRef = this.builder.appModule;
    }

    @Override
    public Object b() {
        return this.provideImageLoader();
    }

    public com.b.a.b.d_2 provideImageLoader() {
        return b.a.d_2.a(this.moduleRef.picasso(), "Cannot return null from a non-@Nullable component method");
    }
}
