/*
 * Fills DashboardFragment's network checker and presenter fields from two Dagger providers; create
 * is the factory form of the constructor, and injectMembers asks each provider for a value on
 * every call.
 */
package com.talvovan.speedtest.presentation.main.fragments;

import com.talvovan.speedtest.support.NetworkChecker;
import com.talvovan.speedtest.presentation.main.WifiPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DashboardFragmentInjector implements MembersInjector<DashboardFragment> {
    private final Provider<NetworkChecker> wifiHelperProvider;
    private final Provider<WifiPresenter> presenterProvider;

    public DashboardFragmentInjector(final Provider<NetworkChecker> wifiHelperProvider, final Provider<WifiPresenter> presenterProvider) {
        assert wifiHelperProvider != null;
        this.wifiHelperProvider = wifiHelperProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DashboardFragment> create(final Provider<NetworkChecker> wifiHelperProvider, final Provider<WifiPresenter> presenterProvider) {
        return new DashboardFragmentInjector(wifiHelperProvider, presenterProvider);
    }

    @Override
    public void injectMembers(final DashboardFragment instance) {
        // A null fragment gets a NullPointerException with a message instead of failing on the
        // first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The fields are package-private so this class, in the same package, can assign them
        // directly.
        instance.wifiHelper = wifiHelperProvider.get();
        instance.presenter = presenterProvider.get();
    }
}
