package com.talvovan.speedtest.board.component;

import com.talvovan.speedtest.settings.AppPreferences;

/**
 * Supplies the AppPreferences that the parent BoardComponent returns from analytics().
 */
class SpeedTestProviderFactory implements b.a.b_2 {
    private final BoardComponent dependency;
    final BoardServiceComponent provider;
    final BoardServiceComponent.BoardServiceComponentBuilder componentBuild;

    SpeedTestProviderFactory(BoardServiceComponent boardServiceComponent, BoardServiceComponent.BoardServiceComponentBuilder builder) {
        this.provider = boardServiceComponent;
        componentBuild = builder;
        // Read from the builder once; later changes to the builder's component are not seen here.
        dependency = componentBuild.component;
    }

    @Override
    public Object b() {
        return provideSpeedTest();
    }

    public AppPreferences provideSpeedTest() {
        return b.a.d_2.a(dependency.analytics(), "Cannot return null from a non-@Nullable component method");
    }
}
