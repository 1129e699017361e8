/*
 * A Dagger members injector that fills SettingsFragment.preferences from a Provider. It asks the
 * provider again on every injection, so the provider's binding decides whether fragments share one
 * AppPreferences.
 */
package com.talvovan.speedtest.presentation.settings;

import com.talvovan.speedtest.settings.AppPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingsFragmentMembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<AppPreferences> preferencesProvider;

  public SettingsFragmentMembersInjector(Provider<AppPreferences> preferencesProvider) {
      // The assert runs only when assertions are enabled, so a null provider may instead fail
      // later in injectMembers.
      assert preferencesProvider != null;
      this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<AppPreferences> preferencesProvider) {
      return new SettingsFragmentMembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
      if (instance == null) {
          throw new NullPointerException("Cannot inject members into a null reference");
      }
      // Writes the field directly, which works because the field is protected and this class is in
      // the same package as SettingsFragment.
      instance.preferences = preferencesProvider.get();
  }
}
