/*
 * Keeps the application-level context taken from the Context given at construction and hands it
 * out through getAppContext.
 */
package com.lordavio.maxwell.framework.catalog.di.module;

import android.content.Context;

public class AppContextModule {

    private final Context appContext;

    public AppContextModule(Context context) {
        appContext = context.getApplicationContext();
    }

    Context getAppContext() {
        return appContext;
    }

}
