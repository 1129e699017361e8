/*
 * Feeds CurrentWifiUseCaseProvider in DaggerMainComponent with a WifiRepository taken from the
 * AppComponent's getSpeedTestRepository at each get.
 */
package com.talvovan.speedtest.di.component;

import com.talvovan.speedtest.domain.repository.WifiRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

class MainUseCaseFactory implements Factory {
    private final AppComponent module;
    final DaggerMainComponent outerComponent;
    final DaggerMainComponent.Builder builder;

    MainUseCaseFactory(DaggerMainComponent outerComponent, DaggerMainComponent.Builder builder) {
        this.outerComponent = outerComponent;
        this.builder = builder;
        this.module = builder.module;
    }

    @Override
    public Object get() {
        return provideUseCase();
    }

    public WifiRepository provideUseCase() {
        // Each call goes back to the AppComponent, so any caching is up to it; a null return
        // throws NullPointerException.
        return Preconditions.checkNotNull(module.getSpeedTestRepository(), "Cannot return null from a non-@Nullable component method");
    }
}
