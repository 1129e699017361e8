/*
 * Turns two catalog broadcast actions into calls on abstract callbacks that subclasses implement.
 * createIntentFilter builds a filter matching both actions, for registering a subclass. onReceive
 * compares the incoming action and calls either onCatalogBackPressed, or onOpenApp with the
 * package name read from the intent extras.
 */
package com.lordavio.maxwell.framework.catalog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public abstract class CatalogActionReceiver extends BroadcastReceiver {

    public static IntentFilter createIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.lordavio.maxwell.framework.catalog.ACTION_CATALOG_OPEN_APP");
        intentFilter.addAction("com.lordavio.maxwell.framework.catalog.ACTION_CATALOG_BACK_PRESSED");
        return intentFilter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Each delivered intent must carry an action, because equals is called on it directly.
        if (intent.getAction().equals("com.lordavio.maxwell.framework.catalog.ACTION_CATALOG_BACK_PRESSED")) {
            onCatalogBackPressed();
        }

        if (intent.getAction().equals("com.lordavio.maxwell.framework.catalog.ACTION_CATALOG_OPEN_APP")) {
            String packageName = intent.getExtras().getString("com.lordavio.maxwell.framework.catalog.EXTRA_CATALOG_APP_PACKAGE_NAME");
            onOpenApp(packageName);
        }
    }

    public abstract void onCatalogBackPressed();

    public abstract void onOpenApp(String packageName);
}
