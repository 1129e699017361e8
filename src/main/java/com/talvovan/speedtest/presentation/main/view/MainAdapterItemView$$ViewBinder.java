/*
 * Fills the five view fields of a MainAdapterItemView from its inflated layout and clears them
 * again on unbind.
 */
package com.talvovan.speedtest.presentation.main.view;

import android.view.View;

import butterknife.ButterKnife;

import com.talvovan.speedtest.R;

public class MainAdapterItemView$$ViewBinder<T extends MainAdapterItemView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with an error naming the field when its id is missing, and castView then
    // checks the view against the field's type. A layout change must keep these ids and view
    // types, including the expandable container, which must be a MainAdapterExpandableItemView.
    view = finder.findRequiredView(source, R.id.header_wifi_name, "field \'name\'");
    target.name = finder.castView(view, R.id.header_wifi_name, "field \'name\'");
    view = finder.findRequiredView(source, R.id.header_wifi_last_connection, "field \'lastConnection\'");
    target.lastConnection = finder.castView(view, R.id.header_wifi_last_connection, "field \'lastConnection\'");
    view = finder.findRequiredView(source, R.id.header_icon_title, "field \'headerIconTitle\'");
    target.headerIconTitle = finder.castView(view, R.id.header_icon_title, "field \'headerIconTitle\'");
    view = finder.findRequiredView(source, R.id.header_icon_status_badge, "field \'headerIconBadge\'");
    target.headerIconBadge = finder.castView(view, R.id.header_icon_status_badge, "field \'headerIconBadge\'");
    view = finder.findRequiredView(source, R.id.expandable_container, "field \'expandableItemView\'");
    target.expandableItemView = finder.castView(view, R.id.expandable_container, "field \'expandableItemView\'");
  }

  @Override public void unbind(T target) {
    // Nulling every field it filled means the target keeps no view references after unbinding; a
    // field added to bind needs clearing here too.
    target.name = null;
    target.lastConnection = null;
    target.headerIconTitle = null;
    target.headerIconBadge = null;
    target.expandableItemView = null;
  }
}
