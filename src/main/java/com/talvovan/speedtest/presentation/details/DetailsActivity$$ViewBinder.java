/*
 * Looks up each view DetailsActivity needs by resource id, casts it to the field's type and
 * assigns it. It also attaches click listeners to the run-test and delete views. bind must run
 * after the layout is set, since findRequiredView fails when an id is absent. unbind clears the
 * same fields, so the activity no longer refers to its views.
 */
package com.talvovan.speedtest.presentation.details;

import android.view.View;

import butterknife.ButterKnife;

import com.talvovan.speedtest.R;

public class DetailsActivity$$ViewBinder<T extends DetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string argument only names the field or method in the error reported when the view is
    // missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.header_icon_status_badge, "field 'headerIconBadge'");
    target.headerIconBadge = finder.castView(view, R.id.header_icon_status_badge, "field 'headerIconBadge'");
    view = finder.findRequiredView(source, R.id.header_icon_title, "field 'iconLetter'");
    target.iconLetter = finder.castView(view, R.id.header_icon_title, "field 'iconLetter'");
    view = finder.findRequiredView(source, R.id.card_detail_title, "field 'title'");
    target.title = finder.castView(view, R.id.card_detail_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.card_detail_status, "field 'status'");
    target.status = finder.castView(view, R.id.card_detail_status, "field 'status'");
    view = finder.findRequiredView(source, R.id.tvSummaryCurrentSpeedContent, "field 'tvDownloadSpeed'");
    target.tvDownloadSpeed = finder.castView(view, R.id.tvSummaryCurrentSpeedContent, "field 'tvDownloadSpeed'");
    view = finder.findRequiredView(source, R.id.tvSummaryCurrentSpeedUploadContent, "field 'tvUploadSpeed'");
    target.tvUploadSpeed = finder.castView(view, R.id.tvSummaryCurrentSpeedUploadContent, "field 'tvUploadSpeed'");
    view = finder.findRequiredView(source, R.id.card_detail_chart, "field 'chart'");
    target.chart = finder.castView(view, R.id.card_detail_chart, "field 'chart'");
    view = finder.findRequiredView(source, R.id.card_detail_run, "field 'runTest' and method 'onClickRunTest'");
    // runTest is a plain View field, so it needs no cast; the same view then gets the listener
    // that calls onClickRunTest.
    target.runTest = view;
    view.setOnClickListener(new RunTestClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ad_card, "field 'adCardview'");
    target.adCardview = finder.castView(view, R.id.ad_card, "field 'adCardview'");
    view = finder.findRequiredView(source, R.id.ad_view, "field 'adView'");
    target.adView = finder.castView(view, R.id.ad_view, "field 'adView'");
    // The delete view only receives a listener and is not stored in a field, which is why unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.card_detail_delete, "method 'onClickDeleteWifi'");
    view.setOnClickListener(new DeleteWifiClickListener(this, target));
  }

  /**
   * Nulls every field assigned in bind; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.headerIconBadge = null;
    target.iconLetter = null;
    target.title = null;
    target.status = null;
    target.tvDownloadSpeed = null;
    target.tvUploadSpeed = null;
    target.chart = null;
    target.runTest = null;
    target.adCardview = null;
    target.adView = null;
  }
}
