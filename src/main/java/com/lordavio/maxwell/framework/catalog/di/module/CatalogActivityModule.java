/*
 * ActivityModule subtype for the catalog that only forwards its Activity upward.
 */
package com.lordavio.maxwell.framework.catalog.di.module;

import android.app.Activity;

public class CatalogActivityModule extends ActivityModule {

    public CatalogActivityModule(Activity activity) {
        super(activity);
    }
}
