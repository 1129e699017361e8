/*
 * Provides injection for the settings screen, where only SettingsFragment receives a dependency:
 * an AppPreferences provider built by ServiceFactory. SettingsActivity goes through a no-op
 * injector, so calling inject on it changes nothing. The Builder requires an AppComponent before
 * build. The deprecated settingsActivityModule method validates its argument but keeps no
 * reference to it, so it has no effect on the graph.
 */
package com.talvovan.speedtest.di.component;

import com.talvovan.speedtest.di.module.SettingsActivityModule;
import com.talvovan.speedtest.settings.AppPreferences;
import com.talvovan.speedtest.presentation.settings.SettingsActivity;
import com.talvovan.speedtest.presentation.settings.SettingsFragment;
import com.talvovan.speedtest.presentation.settings.SettingsFragmentMembersInjector;
import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerSettingsComponent implements SettingsComponent {
    private Provider<AppPreferences> settingsStorage;

    private MembersInjector<SettingsFragment> settingsPresenter;

    private DaggerSettingsComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Must run before the fragment injector is created, because create captures this provider
        // reference.
        this.settingsStorage = new ServiceFactory(this, builder);
        this.settingsPresenter = SettingsFragmentMembersInjector.create(settingsStorage);
    }

    @Override
    public void inject(SettingsActivity legacyActivity) {
        // The activity has no injected members.
        MembersInjectors.noOp().injectMembers(legacyActivity);
    }

    @Override
    public void inject(SettingsFragment fragment) {
        settingsPresenter.injectMembers(fragment);
    }

    public static final class Builder {
        AppComponent module;

        private Builder() {
        }

        /**
         * Fails with the missing component's class name when initialize was never given an
         * AppComponent.
         */
        public SettingsComponent build() {
            if (module == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSettingsComponent(this);
        }

        /**
         * Throws NullPointerException on a null module; otherwise it returns this builder
         * unchanged and the module is dropped.
         */
        @Deprecated
        public Builder settingsActivityModule(SettingsActivityModule legacyModule) {
            Preconditions.checkNotNull(legacyModule);
            return this;
        }

        /**
         * Stores the AppComponent required by build; a null argument throws NullPointerException
         * here, so no null reaches build through this method.
         */
        public Builder initialize(AppComponent module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
