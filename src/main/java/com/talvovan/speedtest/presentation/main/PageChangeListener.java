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
    public void onPageSelected(int position) {
        // When isFab() is false, scanning is turned off on page 1 and on for every other page.
        // Otherwise page 1 calls the fab's hide() and other pages call its show().
        if (!activity.fabToolbarLayout.isFab()) {
            activity.setScanEnabled(!(position == 1));
        } else {
            if (position == 1) {
                activity.fabToolbarLayoutFab.hide();
            } else {
                activity.fabToolbarLayoutFab.show();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


}
