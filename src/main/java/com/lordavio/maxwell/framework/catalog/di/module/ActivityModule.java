/*
 * Wraps the Activity passed to its constructor, keeping it in a final field.
 */
package com.lordavio.maxwell.framework.catalog.di.module;

import android.app.Activity;

public class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }
}
