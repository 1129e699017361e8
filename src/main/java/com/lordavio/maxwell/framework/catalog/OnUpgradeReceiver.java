/*
 * Runs the catalog use case with a null argument when this app's own package is replaced. The
 * public no-argument constructor leaves the use case unset. In that case the first such broadcast
 * builds a Dagger component from the context and the catalog cache duration, injects this
 * receiver, and takes the use case from the component. The package-private constructor supplies a
 * use case directly.
 */
package com.lordavio.maxwell.framework.catalog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lordavio.maxwell.framework.catalog.di.component.AppComponent;
import com.lordavio.maxwell.framework.catalog.di.component.DaggerAppComponent;
import com.lordavio.maxwell.framework.catalog.di.module.AppContextModule;
import com.lordavio.maxwell.framework.catalog.di.module.CatalogModule;
import com.lordavio.maxwell.framework.catalog.domain.usecase.CatalogUseCase;
import com.lordavio.maxwell.framework.catalog.presentation.CatalogActivity;

public class OnUpgradeReceiver extends BroadcastReceiver {

    private CatalogUseCase catalogHandler;
    private AppComponent upgradeHandler;

    public OnUpgradeReceiver() {
    }

    OnUpgradeReceiver(CatalogUseCase catalogHandler) {
        this.catalogHandler = catalogHandler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getAction().equals(Intent.ACTION_MY_PACKAGE_REPLACED)) {
            // With an injected use case but no component yet, the component is still built, and
            // its use case replaces the injected one.
            if (upgradeHandler == null) {
                initComponent(context);
            }

            if(catalogHandler != null) {
                catalogHandler.execute(null);
            }
        }
    }

    private void initComponent(Context context) {
        upgradeHandler = DaggerAppComponent.builder()
                .appContextModule(new AppContextModule(context))
                .catalogModule(new CatalogModule(context, CatalogActivity.CACHE_DURATION))
                .build();
        upgradeHandler.inject(this);
        catalogHandler = upgradeHandler.catalogUseCase();
    }
}
