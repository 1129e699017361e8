/*
 * Shows one board post: its title, short description, image and HTML body, read from Intent extras
 * that createIntent writes and onNewIntent reads back under the same keys. onCreate runs a fixed
 * sequence: read extras, bind views, build the Google API client, inject the presenter and image
 * loader, fill the views, then set up ads. Each later step relies on fields set by an earlier one.
 * The presenter shows the progress bar as soon as it gets this view, and finishLoading hides it
 * and reveals the content. The screen also starts an app-indexing view action while filling the
 * views and ends it in onStop, and reports reading time between onResume and onPause.
 */
package com.talvovan.speedtest.board.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.common.api.GoogleApiClient;
import com.talvovan.speedtest.MainApplication;
import com.talvovan.speedtest.R;
import com.talvovan.speedtest.ads.banner.AdBannerBuilder;
import com.talvovan.speedtest.ads.banner.AdsView;
import com.talvovan.speedtest.board.component.BoardComponent;
import com.talvovan.speedtest.board.component.DaggerPostComponent;
import com.talvovan.speedtest.board.module.ActivityModule;
import com.talvovan.speedtest.presentation.main.MainActivity;
import com.lordavio.board.domain.model.NotifiedPost;
import com.lordavio.board.domain.model.Post;
import com.lordavio.flags.FeatureToggle;
import com.lordavio.utils.DimensionUtils;
import com.lordavio.tracker.Analytics;
import com.lordavio.tracker.activity.TrackedActivity;

import java.util.Map;

public class PostActivity extends TrackedActivity implements AdsView, PostPresenter.PostView {
    /**
     * Base for the app URI built in startAppIndexing; the page's scheme, host and path are
     * appended to it.
     */
    private static final Uri APP_URI = Uri.parse("android-app://com.talvovan.speedtest/");

    /**
     * Writes the post fields into extras under the keys onNewIntent reads, so a key renamed here
     * must be renamed there as well.
     */
    public static Intent createIntent(Context context, Post post,
            boolean fromNotification, boolean showAds, boolean showDeviceStatus) {
        Intent intent = new Intent(context, PostActivity.class);
        intent.putExtra("extra_title", post.getTitle());
        intent.putExtra("extra_short_description", post.getShortDescription());
        intent.putExtra("extra_description", post.getDescription());
        intent.putExtra("extra_slug", post.getSlug());
        intent.putExtra("extra_url", post.getUrl());
        intent.putExtra("extra_image_url", post.getImageUrl());
        intent.putExtra("extra_from_notification", fromNotification);
        intent.putExtra("extra_show_ads", showAds);
        intent.putExtra("extra_show_device_status", showDeviceStatus);

        return intent;
    }

    /**
     * Same keys and flags as the Post overload, with the values taken from a NotifiedPost instead.
     */
    public static Intent createIntent(Context context, NotifiedPost post, boolean fromNotification,
            boolean showAds, boolean showDeviceStatus) {
        Intent intent = new Intent(context, PostActivity.class);
        intent.putExtra("extra_title", post.getTitle());
        intent.putExtra("extra_short_description", post.getShortDescription());
        intent.putExtra("extra_description", post.getDescription());
        intent.putExtra("extra_slug", post.getSlug());
        intent.putExtra("extra_url", post.getUrl());
        intent.putExtra("extra_image_url", post.getImageUrl());
        intent.putExtra("extra_from_notification", fromNotification);
        intent.putExtra("extra_show_ads", showAds);
        intent.putExtra("extra_show_device_status", showDeviceStatus);

        return intent;
    }

    @Bind(R.id.progress_bar)
    protected ProgressBar progressBar;

    protected PostPresenter presenter;

    @Bind(R.id.post_container)
    protected View postContainerView;

    @Bind(R.id.title)
    protected TextView titleView;

    @Bind(R.id.image)
    protected ImageView imageView;

    @Bind(R.id.short_description)
    protected TextView shortDescriptionView;

    @Bind(R.id.content)
    protected WebView contentView;

    protected com.nostra13.universalimageloader.core.ImageLoader imageLoader;

    com.nostra13.universalimageloader.core.DisplayImageOptions displayImageOptions;

    @Bind(R.id.ad_container)
    protected FrameLayout adContainer;

    @Bind(R.id.toolbar)
    protected Toolbar toolbar;

    private GoogleApiClient googleApiClient;
    private boolean fromNotification;
    private String imageUrl;
    private String title;
    private String shortDescription;
    private String description;
    private String slug;
    private String url;
    /**
     * Set in onResume and read in onPause to compute the time spent reading.
     */
    private long startTime;
    /**
     * pageUri and appUri stay null until startAppIndexing runs; onStop checks both before ending
     * the indexing action, and share reads pageUri.
     */
    private Uri pageUri;
    private Uri appUri;
    private boolean showAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post);

        // Called directly so the extras are in fields before setupToolbar and populateViews read
        // them.
        onNewIntent(getIntent());

        // Views must be bound before injectDependencies, because presenter.setView calls
        // showProgress on progressBar.
        ButterKnife.bind(this);

        // The client must exist before populateViews, whose startAppIndexing passes it to the
        // indexing API.
        buildGoogleApiClient();

        // Supplies presenter, imageLoader and displayImageOptions, which populateViews and
        // setupAds use.
        injectDependencies();

        setupViews();

        populateViews();

        setupAds();

        // Hides the progress bar and shows the content; setupAds has already done this once when
        // ads are off.
        presenter.finishLoading();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with googleApiClient.disconnect() in onStop.
        googleApiClient.connect();
    }

    @Override
    protected void onStop() {
        // Ends the indexing action only if startAppIndexing set both URIs, building it from the
        // same title and URIs it was started with.
        if (pageUri != null && appUri != null) {
            com.google.android.gms.appindexing.Action action =
                    com.google.android.gms.appindexing.Action.newAction("http://schema.org/ViewAction", title, pageUri, appUri);
            com.google.android.gms.appindexing.AppIndex.AppIndexApi.end(googleApiClient, action);
        }
        // Disconnects after end, which is given this client.
        googleApiClient.disconnect();
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: resumed at 10,000 ms and paused at 70,000 ms reports a reading time of 60,000
        // ms; each resume and pause pair is reported on its own.
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.trackWithValue(this, "board_post", "reading_time",
                System.currentTimeMillis() - startTime);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.activity_post, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case android.R.id.home:
                Analytics.track(this, "board_post", "click_up");
                // When the post was opened from a notification, the main screen is started before
                // this one finishes, so Up lands there.
                if (fromNotification) {
                    startActivity(new Intent(this, MainActivity.class));
                }
                finish();
                // The item is still passed to the superclass after finish is called.
                handled = super.onOptionsItemSelected(item);
                break;
            case R.id.action_share:
                share();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    /**
     * Shares the title as subject and the page URL as text; it relies on pageUri having been set
     * by startAppIndexing during onCreate.
     */
    private void share() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, pageUri.toString());
        startActivity(Intent.createChooser(sharingIntent, getResources().getText(R.string.share_now)));
    }

    private void buildGoogleApiClient() {
        // Only the App Indexing API is added; the client is connected in onStart.
        googleApiClient = new GoogleApiClient.Builder(this)
                .addApi(com.google.android.gms.appindexing.AppIndex.API)
                .build();
    }

    private void injectDependencies() {
        // The application-wide board component is the parent of the post component built here.
        BoardComponent component = getComponent();
        DaggerPostComponent.builder()
                .initialize(component)
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);

        // setView also shows the progress bar, so the views must already be bound.
        presenter.setView(this);
    }

    private void setupViews() {
        setupToolbar();
    }

    private void setupToolbar() {
        setToolbar(toolbar);
        toolbar.setTitle(getString(R.string.app_name));

        ActionBar actionBar = getSupportActionBar();
        // The Up and home display settings and the notification-open event only apply when a
        // support action bar exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);


            // The notification-open event carries the post slug as its only parameter.
            if (fromNotification) {
                Map<String, Object> params = new android.support.v4.util.ArrayMap<>();
                params.put("slug", slug);
                Analytics.trackWithParams(this, "board_notification", "open_notification", params);
            }
        }

        // For a post not opened from a notification, the toolbar is pinned and the WebView gets
        // extra bottom margin; a notification-opened post keeps the layout's defaults.
        if (!fromNotification) {
            // Keep the toolbar from scrolling with the content
            ViewGroup.LayoutParams lp = toolbar.getLayoutParams();
            if (lp instanceof AppBarLayout.LayoutParams) {
                AppBarLayout.LayoutParams appBarLayoutParams = (AppBarLayout.LayoutParams) lp;
                appBarLayoutParams.setScrollFlags(0);
                toolbar.setLayoutParams(appBarLayoutParams);
            }

            // Leave room of the action bar height below the WebView
            ViewGroup.LayoutParams lp2 = contentView.getLayoutParams();
            if (lp2 instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) lp2;
                // Adds to the existing margin rather than replacing it; e.g. 8 px plus an action
                // bar height of 112 px gives 120 px. It runs once for each onCreate.
                llParams.bottomMargin +=
                        DimensionUtils.getThemeDimensionPixelSize(this, R.attr.actionBarSize);
                contentView.setLayoutParams(llParams);
            }
        }
    }

    private void populateViews() {
        // Starts the indexing action that onStop ends, and sets the URIs that share needs.
        startAppIndexing();

        titleView.setText(title);
        shortDescriptionView.setText(shortDescription);
        // The same style block is prepended to every post's HTML before it is loaded. The HTML
        // goes in as it is, not as a data URL, so its '#' and '%' characters are kept.
        contentView.loadDataWithBaseURL(null, "<style>"
                + "img { display: block; margin: auto; height: auto; max-width: 85%; }"
                + "p { color: #666; margin: 0 0 10px; box-sizing: border-box; display: block; -webkit-margin-before: 1em; -webkit-margin-after: 1em;"
                + "-webkit-margin-start: 0px; -webkit-margin-end: 0px; font-family: \"Open Sans\",Arial, sans-serif; }"
                + "ul, li { color: #666; font-family: \"Open Sans\",Arial, sans-serif; }"
                + "h1, h2, h3, h4, h5, h6 { font-family: sans-serif; color: #555; }"
                + "a { color: #4765a0; text-decoration: none; } "
                + "</style>" + description, "text/html; charset=utf-8", "utf-8", null);
        // Uses the loader and display options set by injectDependencies.
        imageLoader.displayImage(imageUrl, imageView, displayImageOptions);
    }

    private void setupAds() {
        // Ads are built only when both the intent's show-ads flag and the feature toggle are on;
        // otherwise the container is hidden and loading finishes at once.
        if (showAds && FeatureToggle.getInstance().isEnabled()) {
            // This activity is passed as the AdsView, whose showAds(boolean) hides the container
            // on false and then finishes loading.
            AdBannerBuilder adBannerBuilder = new AdBannerBuilder(this, this);
            FrameLayout adLayout = adBannerBuilder.build();
            // A null layout adds nothing, leaving the container visible but empty.
            if (adLayout != null) {
                adContainer.addView(adLayout);
            }
        } else {
            adContainer.setVisibility(View.GONE);
            presenter.finishLoading();
        }
    }

    private void startAppIndexing() {
        // Example: a url with scheme https, authority host and path /a/b gives appUri equal to
        // APP_URI followed by https/host/a/b, added by withAppendedPath as an already-encoded
        // path.
        pageUri = Uri.parse(url);
        String scheme = pageUri.getScheme();
        String host = pageUri.getAuthority();
        String path = pageUri.getPath();
        appUri = Uri.withAppendedPath(APP_URI, scheme + "/" + host + path);

        com.google.android.gms.appindexing.Action action =
                com.google.android.gms.appindexing.Action.newAction("http://schema.org/ViewAction", title, pageUri, appUri);
        // Paired with AppIndexApi.end in onStop, which builds an equal action from the same
        // fields.
        com.google.android.gms.appindexing.AppIndex.AppIndexApi.start(googleApiClient, action);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Missing string extras come back as null, and the two booleans default to false.
        title = intent.getStringExtra("extra_title");
        shortDescription = intent.getStringExtra("extra_short_description");
        description = intent.getStringExtra("extra_description");
        slug = intent.getStringExtra("extra_slug");
        url = intent.getStringExtra("extra_url");
        imageUrl = intent.getStringExtra("extra_image_url");
        fromNotification = intent.getBooleanExtra("extra_from_notification", false);
        showAds = intent.getBooleanExtra("extra_show_ads", false);
    }

    @Override
    public void showProgress() {
        // Called by the presenter from setView.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        // Called by the presenter's finishLoading right after hideProgress.
        postContainerView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAds(boolean show) {
        // Only hides on false, and a true value leaves the container as it is; either way loading
        // finishes.
        if (!show) {
            adContainer.setVisibility(View.GONE);
        }
        presenter.finishLoading();
    }

    protected BoardComponent getComponent() {
        // Assumes the application object is a MainApplication; any other class makes this cast
        // throw ClassCastException.
        return ((MainApplication) getApplication()).getBoardComponent();
    }
}
