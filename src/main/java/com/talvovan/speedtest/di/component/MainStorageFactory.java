/*
 * Supplies the AppPreferences that MainActivity's injector receives, by calling the AppComponent's
 * getServiceConfig on each get; a null result throws NullPointerException.
 */
package com.talvovan.speedtest.di.component;

import com.talvovan.speedtest.settings.AppPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

class MainStorageFactory implements Factory {
    private final AppComponent module;
    final DaggerMainComponent outerComponent;
    final DaggerMainComponent.Builder builder;

    MainStorageFactory(DaggerMainComponent outerComponent, DaggerMainComponent.Builder builder) {
        this.outerComponent = outerComponent;
        this.builder = builder;
        // Captured at construction; DaggerMainComponent creates this during initialize, after
        // build has confirmed that the module is set.
        this.module = builder.module;
    }

    @Override
    public Object get() {
        return provideStorage();
    }

    public AppPreferences provideStorage() {
        return Preconditions.checkNotNull(module.getServiceConfig(), "Cannot return null from a non-@Nullable component method");
    }
}
