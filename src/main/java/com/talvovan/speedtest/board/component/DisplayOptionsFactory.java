/*
 * Adapts a BoardComponent into a Factory that DaggerPostComponent hands to the activity's members
 * injector.
 */
package com.talvovan.speedtest.board.component;

/**
 * Supplies the com.nostra13.universalimageloader.core.DisplayImageOptions value that the board component returns from imageLoaderOptions().
 */
class DisplayOptionsFactory implements dagger.internal.Factory {
    private final BoardComponent moduleRef;
    final DaggerPostComponent component;
    final DaggerPostComponent.Builder builder;

    DisplayOptionsFactory(DaggerPostComponent pc, DaggerPostComponent.Builder componentBuilder) {
        this.component = pc;
        this.builder = componentBuilder;
        // The reference is read once at construction, so a later builder.initialize(...) does not
        // change which BoardComponent is asked.
        this.moduleRef = this.builder.appModule;
    }

    @Override
    public Object get() {
        return this.provideDisplayOptions();
    }

    public com.nostra13.universalimageloader.core.DisplayImageOptions provideDisplayOptions() {
        // The BoardComponent is asked on every call with no caching; a null answer throws
        // NullPointerException with this message.
        return dagger.internal.Preconditions.checkNotNull(this.moduleRef.imageLoaderOptions(), "Cannot return null from a non-@Nullable component method");
    }
}
