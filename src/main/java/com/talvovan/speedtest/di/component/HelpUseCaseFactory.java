/*
 * Forwards each get to the AppComponent's getSpeedTestRepository and returns the WifiRepository it
 * yields; nothing is cached, so the AppComponent decides whether callers share an instance.
 */
package com.talvovan.speedtest.di.component;

import com.talvovan.speedtest.domain.repository.WifiRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

class HelpUseCaseFactory implements Factory {
    private final AppComponent module;
    final DaggerDetailsComponent outerComponent;
    final DaggerDetailsComponent.Builder builder;

    HelpUseCaseFactory(DaggerDetailsComponent outerComponent, DaggerDetailsComponent.Builder builder) {
        this.outerComponent = outerComponent;
        this.builder = builder;
        this.module = builder.appComponent;
    }

    @Override
    public Object get() {
        return provideUseCase();
    }

    public WifiRepository provideUseCase() {
        // A null repository fails here with NullPointerException instead of reaching the object
        // that receives it.
        return Preconditions.checkNotNull(module.getSpeedTestRepository(), "Cannot return null from a non-@Nullable component method");
    }
}
