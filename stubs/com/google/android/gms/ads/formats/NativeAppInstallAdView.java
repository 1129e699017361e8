// Stand-in for the Google Mobile Ads SDK (play-services-ads).
// Container view for an app-install native ad (see NativeAdView); its icon view is accepted and ignored too.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NativeAppInstallAdView extends NativeAdView {

    public NativeAppInstallAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconView(View view) {
    }
}
