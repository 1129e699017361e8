/*
 * Bridges AppComponent's Context into DaggerBoardComponent, whose PageLoaderState factory is its
 * only consumer there. The AppComponent reference is copied from the builder at construction, and
 * each get() asks it again through provideContext().
 */
package com.talvovan.speedtest.board.component;

import android.content.Context;

import com.talvovan.speedtest.board.component.DaggerBoardComponent.DaggerBoardComponentBuilder;
import com.talvovan.speedtest.di.component.AppComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

class ContextProvider implements Factory<Context> {
    private final AppComponent appComponent;

    final DaggerBoardComponent component;

    final DaggerBoardComponentBuilder builder;

    ContextProvider(DaggerBoardComponent component, DaggerBoardComponentBuilder builder) {
        this.component = component;
        this.builder = builder;
        this.appComponent = builder.appComponent;
    }

    @Override
    public Context get() {
        return provideContext();
    }

    public Context provideContext() {
        // A null Context throws NullPointerException here rather than reaching that factory.
        return Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
}
