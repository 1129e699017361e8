/*
 * Declares what the app-wide graph exposes: one injection target and five accessors, which
 * DaggerAppComponent implements and which the activity component reads through its same-package
 * adapter providers.
 */
package com.lordavio.maxwell.framework.catalog.di.component;

import android.content.Context;

import com.lordavio.net.SchedulingTransformer;
import com.lordavio.maxwell.framework.catalog.OnUpgradeReceiver;
import com.lordavio.maxwell.framework.catalog.domain.usecase.AppRepository;
import com.lordavio.maxwell.framework.catalog.domain.usecase.CatalogUseCase;
import com.lordavio.maxwell.framework.catalog.domain.usecase.SettingsUseCase;

/**
 * DI component that provides the dependencies that need to be "global", for example UseCases.
 */
public interface AppComponent {

    /**
     * DaggerAppComponent implements this with a no-op members injector, so the receiver passed in
     * is left unchanged.
     */
    void inject(OnUpgradeReceiver target);

    Context context();

    SchedulingTransformer apiClient();

    CatalogUseCase catalogUseCase();

    AppRepository appRepository();

    SettingsUseCase settingsUseCase();

}
