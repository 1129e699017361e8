package com.talvovan.speedtest.presentation.main;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    PageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void b(int position) {
        // When c() is false, scanning is turned off on page 1 and on for every other page.
        // Otherwise page 1 calls the fab's b() and other pages call its a().
        if (!activity.fabToolbarLayout.c()) {
            activity.setScanEnabled(!(position == 1));
        } else {
            if (position == 1) {
                activity.fabToolbarLayoutFab.b();
            } else {
                activity.fabToolbarLayoutFab.a();
            }
        }
    }

    @Override
    public void a(int state) {

    }


}
