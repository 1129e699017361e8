/*
 * Fills and clears the six view fields of NativeAppAdBoardRenderer for ButterKnife. bind looks up
 * each id in the source and casts the view to the field's type. unbind sets every field back to
 * null.
 */
package com.talvovan.speedtest.board.renderers;

import android.view.View;

import butterknife.ButterKnife;

import com.talvovan.speedtest.R;

public class NativeAppAdBoardRenderer$$ViewBinder<T extends NativeAppAdBoardRenderer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the source lacks the id, so the layout must hold all six ids;
    // the quoted string names the field in that error.
    view = finder.findRequiredView(source, R.id.ad_app_icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.ad_app_icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.ad_app_title, "field 'title'");
    target.title = finder.castView(view, R.id.ad_app_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ad_app_subtitle, "field 'subtitle'");
    target.subtitle = finder.castView(view, R.id.ad_app_subtitle, "field 'subtitle'");
    view = finder.findRequiredView(source, R.id.ad_app_rating, "field 'rating'");
    target.rating = finder.castView(view, R.id.ad_app_rating, "field 'rating'");
    view = finder.findRequiredView(source, R.id.ad_app_action, "field 'action'");
    target.action = finder.castView(view, R.id.ad_app_action, "field 'action'");
    view = finder.findRequiredView(source, R.id.ad_app_container, "field 'adView'");
    target.adView = finder.castView(view, R.id.ad_app_container, "field 'adView'");
  }

  /**
   * After unbind the renderer's fields stay null until the next bind, so render must not use them
   * before binding again.
   */
  @Override public void unbind(T target) {
    target.icon = null;
    target.title = null;
    target.subtitle = null;
    target.rating = null;
    target.action = null;
    target.adView = null;
  }
}
