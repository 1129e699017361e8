/*
 * Fills a content ad's layout in the same way as the app renderer, without icon or rating. It
 * binds the fields to the view, sets the headline, the optional body and the call to action,
 * registers each with the NativeContentAdView, and then attaches the ad.
 */
package com.talvovan.speedtest.board.renderers;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.talvovan.speedtest.R;

public class NativeContentAdBoardRenderer implements BoardRenderer {

    @Bind(R.id.ad_content_container)
    NativeContentAdView adView;

    @Bind(R.id.ad_content_title)
    TextView title;

    @Bind(R.id.ad_content_subtitle)
    TextView subtitle;

    @Bind(R.id.ad_content_action)
    Button action;

    @Override
    public void render(View view, NativeAd ad) {
        ButterKnife.bind(this, view);
        // The cast throws for a non-content ad; the selector routes here every ad that is not an
        // app install, null included.
        NativeContentAd contentAd = (NativeContentAd) ad;

        title.setText(contentAd.getHeadline());
        adView.setHeadlineView(title);

        CharSequence adSubtitle = contentAd.getBody();
        if (adSubtitle != null) {
            subtitle.setText(adSubtitle);
            adView.setBodyView(subtitle);
        }

        action.setText(contentAd.getCallToAction());
        adView.setCallToActionView(action);
        action.setVisibility(View.VISIBLE);
        adView.setNativeAd(ad);
    }
}
