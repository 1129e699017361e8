package com.talvovan.speedtest.board.component;

import com.talvovan.speedtest.board.component.DaggerBoardComponent.DaggerBoardComponentBuilder;
import com.talvovan.speedtest.di.component.AppComponent;
import com.lordavio.time.Clock;

/**
 * Supplies the Clock binding from AppComponent.getTracker(), fetched anew on each call.
 */
class ApiProvider implements b.a.b_2<Clock> {
    private final AppComponent appComponent;

    final DaggerBoardComponent component;

    final DaggerBoardComponentBuilder builder;

    ApiProvider(DaggerBoardComponent component, DaggerBoardComponentBuilder builder) {
        this.component = component;
        this.builder = builder;
        // Captured once at construction, so the builder must already hold an AppComponent.
        this.appComponent = builder.appComponent;
    }

    @Override
    public Clock b() {
        return provideApi();
    }

    public Clock provideApi() {
        return b.a.d_2.a(appComponent.getTracker(), "Cannot return null from a non-@Nullable component method");
    }
}
