/*
 * Sets HelpActivity.presenter from a provider. Each injectMembers call fetches a presenter from
 * the provider and stores it on the given activity.
 */
package com.talvovan.speedtest.presentation.help;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpActivityMembersInjector implements MembersInjector<HelpActivity> {
    private final Provider<HelpPresenter> presenterProvider;

    public HelpActivityMembersInjector(Provider<HelpPresenter> presenterProvider) {
        // This null check only runs when Java assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<HelpActivity> create(Provider<HelpPresenter> presenterProvider) {
        return new HelpActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(HelpActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
