/*
 * A FrameLayout that inflates the ad card layout into itself from every constructor, binds its
 * views, and starts loading an ad with a request from AdRequestProvider and an AdLoadListener
 * attached.
 */
package com.talvovan.speedtest.presentation.main.view;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.talvovan.speedtest.R;
import com.talvovan.speedtest.ads.AdRequestProvider;

public class AdItemView  extends FrameLayout {
    @Bind(R.id.ad_view) PublisherAdView adView;
    @Bind(R.id.ad_card) CardView cardview;

    public AdItemView(Context context) {
        super(context);
        initViews();
    }

    public AdItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public AdItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    protected void initViews() {
        inflate(getContext(), R.layout.ad_item_view, this);
        ButterKnife.bind(this);
        // Must follow bind, since adView is null until ButterKnife assigns it; the listener is set
        // before loadAd so it sees the load's outcome.
        setupAds();
    }

    protected void setupAds() {
        adView.setAdListener(new AdLoadListener(this));
        adView.loadAd(new AdRequestProvider().createAdRequest());
    }
}
