/*
 * Wires the select-wifi button of the not-connected item to that view's onClickSelectWifi through
 * a debouncing click listener; binding fails if the layout lacks that id, and unbind has no fields
 * to clear.
 */
package com.talvovan.speedtest.presentation.main.view;

import android.view.View;

import butterknife.ButterKnife;

import com.talvovan.speedtest.R;

public class MainAdapterItemNotConnectedView$$ViewBinder<T extends MainAdapterItemNotConnectedView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.select_wifi, "method \'onClickSelectWifi\'");
    view.setOnClickListener(new NotConnectedClickListener(this, target));
  }

  @Override public void unbind(T target) {
  }
}
