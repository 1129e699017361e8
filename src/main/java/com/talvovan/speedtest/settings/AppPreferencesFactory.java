package com.talvovan.speedtest.settings;

import android.content.Context;

/**
 * Creates a new AppPreferences on every provide(), reading the context from the injected provider
 * each time.
 */
public final class AppPreferencesFactory implements b.a.b_2 {
    private final d.a.a_2<Context> contextProvider;

    public AppPreferencesFactory(d.a.a_2<Context> contextProvider) {
        // The assert runs only with assertions enabled; otherwise a null provider fails later, in
        // provide().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object b() {
        return provide();
    }

    public AppPreferences provide() {
        return new AppPreferences(contextProvider.b());
    }

    public static b.a.b_2<AppPreferences> create(d.a.a_2<Context> contextProvider) {
        return new AppPreferencesFactory(contextProvider);
    }
}
