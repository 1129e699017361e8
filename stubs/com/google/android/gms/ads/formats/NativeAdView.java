// Stand-in for the Google Mobile Ads SDK (play-services-ads).
// Container view for a native ad: the asset views and the ad are accepted and ignored.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
    }

    public void setBodyView(View view) {
    }

    public void setCallToActionView(View view) {
    }

    /**
     * The SDK ties the ad to this view's assets for click and impression tracking.
     */
    public void setNativeAd(NativeAd ad) {
    }
}
