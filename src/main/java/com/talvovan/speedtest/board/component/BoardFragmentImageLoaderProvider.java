package com.talvovan.speedtest.board.component;

import com.talvovan.speedtest.board.component.BoardFragmentComponent.BoardFragmentComponentBuilder;

/**
 * Forwards the parent's imageLoader() on every call; nothing is cached here.
 */
class BoardFragmentImageLoaderProvider implements b.a.b_2<com.b.a.b.c_2> {
    private final BoardComponent component;

    final BoardFragmentComponent boardFragmentComponent;

    final BoardFragmentComponentBuilder builder;

    BoardFragmentImageLoaderProvider(BoardFragmentComponent boardFragmentComponent, BoardFragmentComponentBuilder builder) {
        this.boardFragmentComponent = boardFragmentComponent;
        this.builder = builder;
        // Captured once. build() rejects a missing component before this is constructed.
        this.component = builder.component;
    }

    @Override
    public com.b.a.b.c_2 b() {
        return provideImageLoader();
    }

    public com.b.a.b.c_2 provideImageLoader() {
        return b.a.d_2.a(component.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
}
