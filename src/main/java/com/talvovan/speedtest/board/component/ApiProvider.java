/*
 * Bridges AppComponent's clock into DaggerBoardComponent, which uses this factory directly as
 * clockProvider: the notified-post store, the PageLoaderState factory and the clock() accessor all
 * read it.
 */
package com.talvovan.speedtest.board.component;

import com.talvovan.speedtest.board.component.DaggerBoardComponent.DaggerBoardComponentBuilder;
import com.talvovan.speedtest.di.component.AppComponent;
import com.lordavio.time.Clock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Clock binding from AppComponent.getClock(), fetched anew on each call.
 */
class ApiProvider implements Factory<Clock> {
    private final AppComponent appComponent;

    final DaggerBoardComponent component;

    final DaggerBoardComponentBuilder builder;

    ApiProvider(DaggerBoardComponent component, DaggerBoardComponentBuilder builder) {
        this.component = component;
        this.builder = builder;
        // appComponent is read from the builder once, at construction, so it must be set before
        // build() creates the component; build() checks that.
        this.appComponent = builder.appComponent;
    }

    @Override
    public Clock get() {
        return provideApi();
    }

    public Clock provideApi() {
        return Preconditions.checkNotNull(appComponent.getClock(), "Cannot return null from a non-@Nullable component method");
    }
}
