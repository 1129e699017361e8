/*
 * Shows the app's preference screen from an XML resource and sets the title of the version row. It
 * takes AppPreferences from the host's settings component when the host provides one, and
 * otherwise constructs it directly. Injection and the version title wait for onActivityCreated, so
 * the host activity and its component are already in place.
 */
package com.talvovan.speedtest.presentation.settings;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;

import com.talvovan.speedtest.R;
import com.talvovan.speedtest.di.ComponentProvider;
import com.talvovan.speedtest.di.component.SettingsComponent;
import com.talvovan.speedtest.settings.AppPreferences;

public class SettingsFragment extends PreferenceFragmentCompat {

    protected AppPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is loaded here rather than in onCreatePreferences, which is left empty.
        addPreferencesFromResource(R.xml.preferences);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By this point getContext() is the host activity, which lets getComponent reach the
        // activity's component.
        injectDependencies();
        showVersion(getActivity());
    }

    protected void injectDependencies() {
        SettingsComponent settingsComponent = getComponent(SettingsComponent.class);
        if (settingsComponent != null) {
            settingsComponent.inject(this);
        } else {
            // Used when the host is not a ComponentProvider, or when its component is still null,
            // so preferences is always assigned.
            preferences = new AppPreferences(getContext());
        }
    }

    private void showVersion(Context context) {
        // Relies on R.xml.preferences defining a preference with this key.
        Preference versionPref = findPreference("pref_version_key");
        // The version name fills the format argument of pref_version_value.
        versionPref.setTitle(context.getString(R.string.pref_version_value, getVersionName(context)));
    }

    private String getVersionName(Context context) {
        String version;
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = context.getString(R.string.pref_version_unknown);
        }
        return version;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    }

    protected <C> C getComponent(Class<C> tClass) {
        Context context = getContext();
        // tClass.cast throws ClassCastException if the provider returns an object of another type,
        // and passes a null component through as null.
        if (context != null && context instanceof ComponentProvider) {
            return tClass.cast(((ComponentProvider)
                    context).get());
        }
        return null;
    }
}
