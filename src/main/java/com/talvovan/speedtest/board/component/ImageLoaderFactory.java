/*
 * Adapts a BoardComponent into a Factory that DaggerPostComponent hands to the activity's members
 * injector.
 */
package com.talvovan.speedtest.board.component;

/**
 * Supplies the com.nostra13.universalimageloader.core.ImageLoader value that the board component returns from imageLoader().
 */
class ImageLoaderFactory implements dagger.internal.Factory {
    private final BoardComponent moduleRef;
    final DaggerPostComponent component;
    final DaggerPostComponent.Builder builder;

    ImageLoaderFactory(DaggerPostComponent daggerPostComponent, DaggerPostComponent.Builder componentBuilder) {
        this.component = daggerPostComponent;
        this.builder = componentBuilder;
        // The BoardComponent is copied once here, so the builder must already hold it; a null is
        // only noticed when get() dereferences it.
        this.moduleRef = this.builder.appModule;
    }

    @Override
    public Object get() {
        return this.provideImageLoader();
    }

    public com.nostra13.universalimageloader.core.ImageLoader provideImageLoader() {
        // Nothing is cached in this class; each call asks the BoardComponent again, and a null
        // answer becomes a NullPointerException with this message.
        return dagger.internal.Preconditions.checkNotNull(this.moduleRef.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
}
