/*
 * Exposes the shared ActivityModule under the board package, passing the activity unchanged to its
 * superclass.
 */
package com.talvovan.speedtest.board.module;

import android.app.Activity;

public class ActivityModule extends com.talvovan.speedtest.di.module.ActivityModule {
    public ActivityModule(Activity activity) {
        super(activity);
    }
}
