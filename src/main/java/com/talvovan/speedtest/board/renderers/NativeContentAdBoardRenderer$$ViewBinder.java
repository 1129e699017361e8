/*
 * Binds and clears the four view fields of NativeContentAdBoardRenderer. bind finds each required
 * id in the source and casts the view to the field's type. unbind sets every field back to null.
 */
package com.talvovan.speedtest.board.renderers;

import android.view.View;

import butterknife.ButterKnife;

import com.talvovan.speedtest.R;

public class NativeContentAdBoardRenderer$$ViewBinder<T extends NativeContentAdBoardRenderer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout lacks any of the four ids, findRequiredView throws, naming the field given in
    // the string.
    view = finder.findRequiredView(source, R.id.ad_content_title, "field 'title'");
    target.title = finder.castView(view, R.id.ad_content_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ad_content_subtitle, "field 'subtitle'");
    target.subtitle = finder.castView(view, R.id.ad_content_subtitle, "field 'subtitle'");
    view = finder.findRequiredView(source, R.id.ad_content_action, "field 'action'");
    target.action = finder.castView(view, R.id.ad_content_action, "field 'action'");
    view = finder.findRequiredView(source, R.id.ad_content_container, "field 'adView'");
    target.adView = finder.castView(view, R.id.ad_content_container, "field 'adView'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.subtitle = null;
    target.action = null;
    target.adView = null;
  }
}
