/*
 * Pairs a tab title with a fragment created reflectively from its class and given the supplied
 * arguments at construction.
 */
package com.talvovan.speedtest.presentation.main.tabs;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class TabPage {
    public final String title;
    public final Fragment fragment;

    public TabPage(String title, Class<? extends Fragment> cls, Bundle args) {
        this.title = title;
        fragment = createFragment(cls, args);
    }

    private Fragment createFragment(Class<? extends Fragment> cls, Bundle args) {
        Fragment fragment = null;
        try {
            fragment = cls.newInstance();
            fragment.setArguments(args);
        } catch (InstantiationException | IllegalAccessException | IllegalStateException e) {
            e.printStackTrace();
        }

        return fragment;
    }

    public String getTitle() {
        return title;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
