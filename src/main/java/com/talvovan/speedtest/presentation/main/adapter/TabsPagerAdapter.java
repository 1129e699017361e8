/*
 * Serves pager titles, fragments and the page count from its own list of TabPage entries, which
 * setPages refills by copying the given entries. Because getItemPosition always returns
 * POSITION_NONE, a notifyDataSetChanged call makes the pager drop and re-create every current
 * page.
 */
package com.talvovan.speedtest.presentation.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.talvovan.speedtest.presentation.main.tabs.TabPage;

import java.util.ArrayList;
import java.util.List;

public class TabsPagerAdapter extends FragmentPagerAdapter {
    private final List<TabPage> pages = new ArrayList<>();

    @Override
    public String getPageTitle(int position) {
        return pages.get(position).getTitle();
    }

    public TabsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Does not notify the pager; the caller must call notifyDataSetChanged afterwards.
     */
    public void setPages(List<TabPage> pages) {
        this.pages.clear();
        this.pages.addAll(pages);
    }


    @Override
    public Fragment getItem(int position) {
        return pages.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return pages.size();
    }


    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
