/*
 * Connects MainActivity's layout to its fields. bind looks up and casts the toolbar, pager, tabs
 * and the FAB toolbar parts by id, and wires the FAB to a debounced listener that runs
 * onClickRunTest. unbind nulls all six fields, but the FAB listener stays attached.
 */
package com.talvovan.speedtest.presentation.main;

import android.view.View;

import butterknife.ButterKnife;

import com.talvovan.speedtest.R;

public class MainActivity$$ViewBinder<T extends com.talvovan.speedtest.presentation.main.MainActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView converts each found view to the field's type; a mismatch fails with the given
        // description.
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id
                .toolbar, "field 'toolbar'");
        target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewPager,
                "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
        target.tabLayout = finder.castView(finder.findRequiredView(source, R.id.tabLayout,
                "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
        target.fabToolbarLayout = finder.castView(finder.findRequiredView(source, R.id.fabtoolbar,
                "field 'fabToolbarLayout'"), R.id.fabtoolbar, "field 'fabToolbarLayout'");
        View view;
        // The FAB view is looked up once and kept in view because it serves both as a field and as
        // the click target. Its description names both uses, for the error message when it is
        // missing.
        view = finder.findRequiredView(source, R.id.fabtoolbar_fab,
                "field 'fabToolbarLayoutFab' and method 'onClickRunTest'");
        target.fabToolbarLayoutFab = finder.castView(view, R.id.fabtoolbar_fab,
                "field 'fabToolbarLayoutFab'");
        view.setOnClickListener(new com.talvovan.speedtest.presentation.main.RunTestClickListener(this, target));
        target.fabToolbarLayoutToolbar = finder.castView(finder.findRequiredView(source, R.id
                .fabtoolbar_toolbar, "field 'fabToolbarLayoutToolbar'"), R.id.fabtoolbar_toolbar, "field " +
                "'fabToolbarLayoutToolbar'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.viewPager = null;
        target.tabLayout = null;
        target.fabToolbarLayout = null;
        target.fabToolbarLayoutFab = null;
        target.fabToolbarLayoutToolbar = null;
    }
}
