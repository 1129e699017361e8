/*
 * Finds BoardFragment's recycler, empty-state view, astronaut image and progress bar by id and
 * stores them in its fields, then wires the retry button to onTryAgainClicked. noContentView is
 * stored uncast because its field is a plain View, and unbind clears the four view fields.
 */
package com.talvovan.speedtest.board.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.talvovan.speedtest.R;

public class BoardFragment$$ViewBinder<T extends BoardFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.board_content_view, "field 'contentView'");
    target.contentView = finder.castView(view, R.id.board_content_view, "field 'contentView'");

    view = finder.findRequiredView(source, R.id.no_content_available, "field 'noContentView'");
    target.noContentView = view;

    view = finder.findRequiredView(source, R.id.astronaut, "field 'astronautView'");
    target.astronautView = finder.castView(view, R.id.astronaut, "field 'astronautView'");

    view = finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pbLoading, "field 'pbLoading'");

    view = finder.findRequiredView(source, R.id.btn_try_again, "method 'onTryAgainClicked'");
    // The button gets no field; it is looked up only to attach the debounced handler that calls
    // back into the fragment.
    view.setOnClickListener(new TryAgainClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.contentView = null;
    target.noContentView = null;
    target.astronautView = null;
    target.pbLoading = null;
  }
}
