/*
 * Binds the not-analyzing card's name, last-connection text, header initial and status badge to
 * their views by id, failing in findRequiredView if any is missing. It also attaches a
 * NotAnalyzingClickListener, given this binder and the target, to the card_detail_run button;
 * unbind clears the four fields.
 */
package com.talvovan.speedtest.presentation.main.view;

import android.view.View;

import butterknife.ButterKnife;

import com.talvovan.speedtest.R;

public class MainAdapterItemNotAnalyzingView$$ViewBinder<T extends MainAdapterItemNotAnalyzingView> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.header_wifi_name, "field 'name'");
        target.name = finder.castView(view, R.id.header_wifi_name, "field 'name'");
        view = finder.findRequiredView(source, R.id.header_wifi_last_connection, "field 'lastConnection'");
        target.lastConnection = finder.castView(view, R.id.header_wifi_last_connection, "field 'lastConnection'");
        view = finder.findRequiredView(source, R.id.header_icon_title, "field 'headerIconTitle'");
        target.headerIconTitle = finder.castView(view, R.id.header_icon_title, "field 'headerIconTitle'");
        view = finder.findRequiredView(source, R.id.header_icon_status_badge, "field 'headerIconBadge'");
        target.headerIconBadge = finder.castView(view, R.id.header_icon_status_badge, "field 'headerIconBadge'");
        // The description names onClickSelectWifi, so the error for a missing button points at
        // that handler.
        view = finder.findRequiredView(source, R.id.card_detail_run, "method 'onClickSelectWifi'");
        view.setOnClickListener(new NotAnalyzingClickListener(this, target));
    }

    @Override public void unbind(T target) {
        target.name = null;
        target.lastConnection = null;
        target.headerIconTitle = null;
        target.headerIconBadge = null;
    }
}
