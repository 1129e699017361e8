/*
 * Bridges a parent BoardComponent into a Factory for a BoardServiceComponent, so AppPreferences
 * from the parent can be injected there.
 */
package com.talvovan.speedtest.board.component;

import com.talvovan.speedtest.settings.AppPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the AppPreferences that the parent BoardComponent returns from appPreferences().
 */
class SpeedTestProviderFactory implements Factory {
    private final BoardComponent dependency;
    final BoardServiceComponent provider;
    final BoardServiceComponent.BoardServiceComponentBuilder componentBuild;

    SpeedTestProviderFactory(BoardServiceComponent boardServiceComponent, BoardServiceComponent.BoardServiceComponentBuilder builder) {
        this.provider = boardServiceComponent;
        componentBuild = builder;
        // The BoardComponent is copied from the builder at construction; if the builder has none,
        // the null stays here and fails on the first get().
        dependency = componentBuild.component;
    }

    @Override
    public Object get() {
        return provideSpeedTest();
    }

    public AppPreferences provideSpeedTest() {
        // The parent is queried on every call with no caching, and a null return throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(dependency.appPreferences(), "Cannot return null from a non-@Nullable component method");
    }
}
