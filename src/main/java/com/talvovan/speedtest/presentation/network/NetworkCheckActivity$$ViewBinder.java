/*
 * Fills the views of NetworkCheckActivity from its content view and attaches the test-center click
 * handler, and unbind clears every field it set. Each lookup fails with an error naming the field
 * when the id is missing. castView checks the found view against the field's type, so these ids
 * and view types must stay in the layout.
 */
package com.talvovan.speedtest.presentation.network;

import android.view.View;

import butterknife.ButterKnife;

import com.talvovan.speedtest.R;

public class NetworkCheckActivity$$ViewBinder<T extends NetworkCheckActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field \'toolbar\'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field \'toolbar\'");
    view = finder.findRequiredView(source, R.id.wifi_name, "field \'wifiNameView\'");
    target.wifiNameView = finder.castView(view, R.id.wifi_name, "field \'wifiNameView\'");
    view = finder.findRequiredView(source, R.id.down_label, "field \'downLabel\'");
    target.downLabel = finder.castView(view, R.id.down_label, "field \'downLabel\'");
    view = finder.findRequiredView(source, R.id.up_label, "field \'upLabel\'");
    target.upLabel = finder.castView(view, R.id.up_label, "field \'upLabel\'");
    view = finder.findRequiredView(source, R.id.down_speed, "field \'downSpeedView\'");
    target.downSpeedView = finder.castView(view, R.id.down_speed, "field \'downSpeedView\'");
    view = finder.findRequiredView(source, R.id.up_speed, "field \'upSpeedView\'");
    target.upSpeedView = finder.castView(view, R.id.up_speed, "field \'upSpeedView\'");
    view = finder.findRequiredView(source, R.id.phone_icon_view, "field \'phoneIconView\'");
    target.phoneIconView = finder.castView(view, R.id.phone_icon_view, "field \'phoneIconView\'");
    view = finder.findRequiredView(source, R.id.world_icon_view, "field \'worldIconView\'");
    target.worldIconView = finder.castView(view, R.id.world_icon_view, "field \'worldIconView\'");
    // One view is both the btnTestCenter field and the source of onClickTestCenter, so the error
    // text names both, and the listener goes onto that same view after the cast.
    view = finder.findRequiredView(source, R.id.btn_test_center, "field \'btnTestCenter\' and method \'onClickTestCenter\'");
    target.btnTestCenter = finder.castView(view, R.id.btn_test_center, "field \'btnTestCenter\'");
    // Taps pass through TestCenterClickListener, whose debouncing base filters repeated taps
    // before the activity sees them.
    view.setOnClickListener(new TestCenterClickListener(this, target));
    view = finder.findRequiredView(source, R.id.progress, "field \'networkCheckProgress\'");
    target.networkCheckProgress = finder.castView(view, R.id.progress, "field \'networkCheckProgress\'");
    view = finder.findRequiredView(source, R.id.ad_container, "field \'adContainer\'");
    // No cast is needed because the field's type is plain View, so any view type with this id
    // fits.
    target.adContainer = view;
    view = finder.findRequiredView(source, R.id.ad_view, "field \'adView\'");
    target.adView = finder.castView(view, R.id.ad_view, "field \'adView\'");
    view = finder.findRequiredView(source, R.id.rippleBackgroundAnim, "field \'rippleBackgroundAnim\'");
    target.rippleBackgroundAnim = finder.castView(view, R.id.rippleBackgroundAnim, "field \'rippleBackgroundAnim\'");
  }

  @Override public void unbind(T target) {
    // Clearing each field bind set leaves the activity with no view references after unbinding;
    // any field added to bind has to be nulled here as well.
    target.toolbar = null;
    target.wifiNameView = null;
    target.downLabel = null;
    target.upLabel = null;
    target.downSpeedView = null;
    target.upSpeedView = null;
    target.phoneIconView = null;
    target.worldIconView = null;
    target.btnTestCenter = null;
    target.networkCheckProgress = null;
    target.adContainer = null;
    target.adView = null;
    target.rippleBackgroundAnim = null;
  }
}
