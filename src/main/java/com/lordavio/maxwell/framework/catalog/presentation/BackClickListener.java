/*
 * Routes a toolbar navigation tap to CatalogActivity.onBackPressed, which sends the back broadcast
 * and then runs the default back handling.
 */
package com.lordavio.maxwell.framework.catalog.presentation;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final CatalogActivity activity;

    BackClickListener(CatalogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
