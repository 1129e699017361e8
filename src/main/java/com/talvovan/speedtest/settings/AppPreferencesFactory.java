/*
 * Dagger-style factory that wraps the injected Context in a new AppPreferences on every provide
 * call.
 */
package com.talvovan.speedtest.settings;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppPreferencesFactory implements Factory {
    private final Provider<Context> contextProvider;

    public AppPreferencesFactory(Provider<Context> contextProvider) {
        // Checked only when assertions are enabled.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public AppPreferences provide() {
        return new AppPreferences(contextProvider.get());
    }

    /**
     * Static entry point that returns the factory typed to AppPreferences.
     */
    public static Factory<AppPreferences> create(Provider<Context> contextProvider) {
        return new AppPreferencesFactory(contextProvider);
    }
}
