/*
 * Fills an app-install ad's layout. render binds the fields to the given view and writes headline,
 * body, rating, icon and call to action. It registers each asset view with the
 * NativeAppInstallAdView and then hands the ad to that view. The selector reuses one instance, so
 * the fields point at whichever view was rendered last.
 */
package com.talvovan.speedtest.board.renderers;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.talvovan.speedtest.R;

public class NativeAppAdBoardRenderer implements BoardRenderer {

    @Bind(R.id.ad_app_container)
    NativeAppInstallAdView adView;

    @Bind(R.id.ad_app_icon)
    ImageView icon;

    @Bind(R.id.ad_app_title)
    TextView title;

    @Bind(R.id.ad_app_subtitle)
    TextView subtitle;

    @Bind(R.id.ad_app_rating)
    RatingBar rating;

    @Bind(R.id.ad_app_action)
    Button action;

    @Override
    public void render(View view, NativeAd ad) {
        // Binding has to come first, because until it runs the fields are null or still point at
        // an earlier item's views.
        ButterKnife.bind(this, view);
        // The cast throws ClassCastException for any other ad type; AdBoardRendererSelector sends
        // only app-install ads here.
        NativeAppInstallAd appAd = (NativeAppInstallAd) ad;

        title.setText(appAd.getHeadline());
        adView.setHeadlineView(title);

        CharSequence adSubtitle = appAd.getBody();
        if (adSubtitle != null) {
            subtitle.setText(adSubtitle);
            adView.setBodyView(subtitle);
        } else {
            // Clearing the text keeps a reused view from showing an earlier ad's body; the body
            // view is not registered with the ad view in this case.
            subtitle.setText(null);
        }

        Double adRating = appAd.getStarRating();
        // A null rating hides the bar, which a reused view may have shown for an earlier ad.
        if (adRating != null) {
            rating.setVisibility(View.VISIBLE);
            rating.setRating(adRating.floatValue());
        } else {
            rating.setVisibility(View.GONE);
        }

        // getIcon() must be non-null here.
        icon.setImageDrawable(appAd.getIcon().getDrawable());
        icon.setVisibility(View.VISIBLE);
        adView.setIconView(icon);

        action.setText(appAd.getCallToAction());
        adView.setCallToActionView(action);
        action.setVisibility(View.VISIBLE);
        // The ad is attached last, after every asset view above has been registered with adView.
        adView.setNativeAd(ad);
    }
}
