/*
 * Bridges the parent BoardComponent's display options into BoardFragmentComponent, which passes
 * this factory to the fragment's members injector. The parent reference is copied from the builder
 * once, in the constructor, and each get() goes through provideImageLoader().
 */
package com.talvovan.speedtest.board.component;

import com.talvovan.speedtest.board.component.BoardFragmentComponent.BoardFragmentComponentBuilder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Forwards the parent's imageLoaderOptions() on every call; nothing is cached here.
 */
class BoardFragmentImageLoaderProvider implements Factory<DisplayImageOptions> {
    private final BoardComponent component;

    final BoardFragmentComponent boardFragmentComponent;

    final BoardFragmentComponentBuilder builder;

    BoardFragmentImageLoaderProvider(BoardFragmentComponent boardFragmentComponent, BoardFragmentComponentBuilder builder) {
        this.boardFragmentComponent = boardFragmentComponent;
        this.builder = builder;
        this.component = builder.component;
    }

    @Override
    public DisplayImageOptions get() {
        return provideImageLoader();
    }

    public DisplayImageOptions provideImageLoader() {
        // In DaggerBoardComponent this accessor is not memoized, so each call asks AppComponent
        // again; a null result throws NullPointerException here.
        return Preconditions.checkNotNull(component.imageLoaderOptions(), "Cannot return null from a non-@Nullable component method");
    }
}
