/*
 * Binds AdItemView's adView to the ad_view view and cardview to the ad_card view, each through
 * findRequiredView so a missing view fails during binding; unbind sets both fields back to null.
 */
package com.talvovan.speedtest.presentation.main.view;

import android.view.View;

import butterknife.ButterKnife;

import com.talvovan.speedtest.R;

public class AdItemView$$ViewBinder<T extends AdItemView> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ad_view, "field 'adView'");
        target.adView = finder.castView(view, R.id.ad_view, "field 'adView'");
        view = finder.findRequiredView(source, R.id.ad_card, "field 'cardview'");
        target.cardview = finder.castView(view, R.id.ad_card, "field 'cardview'");
    }

    @Override public void unbind(T target) {
        target.adView = null;
        target.cardview = null;
    }
}
