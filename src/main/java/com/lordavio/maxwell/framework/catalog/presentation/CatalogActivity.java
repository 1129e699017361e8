/*
 * Shows the catalog screen: a progress bar until the presenter delivers the featured and full app
 * lists, then a RecyclerView driven by CatalogSectionsAdapter. onCreate builds the views, then has
 * Dagger fill presenter and adapter, then links the adapter back to this activity so its click
 * listeners can reach onAppClick. The presenter calls back through the CatalogView methods,
 * showApps before showContent. App taps and back navigation also send broadcast Intents, the app
 * tap carrying the package name as an extra.
 */
package com.lordavio.maxwell.framework.catalog.presentation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.lordavio.mvp.android.PresenterActivity;
import com.lordavio.maxwell.framework.catalog.R;
import com.lordavio.maxwell.framework.catalog.di.component.AppComponent;
import com.lordavio.maxwell.framework.catalog.di.component.CatalogActivityComponent;
import com.lordavio.maxwell.framework.catalog.di.component.DaggerAppComponent;
import com.lordavio.maxwell.framework.catalog.di.component.DaggerCatalogActivityComponent;
import com.lordavio.maxwell.framework.catalog.di.module.AppContextModule;
import com.lordavio.maxwell.framework.catalog.di.module.CatalogActivityModule;
import com.lordavio.maxwell.framework.catalog.di.module.CatalogModule;
import com.lordavio.maxwell.framework.catalog.domain.model.CatalogApp;
import com.lordavio.mvp.presenter.Presenter;
import com.lordavio.utils.PackageUtils;
import com.lordavio.utils.PlayStoreUtils;

import java.util.Collection;
import java.util.concurrent.TimeUnit;

public class CatalogActivity extends PresenterActivity implements CatalogAppsAdapter.OnAppClickListener, CatalogPresenter.CatalogView {

    protected CatalogPresenter presenter;

    protected CatalogSectionsAdapter adapter;

    /**
     * Passed to CatalogModule; five days in milliseconds, 5 × 24 × 3,600,000 = 432,000,000.
     */
    public static final long CACHE_DURATION = TimeUnit.DAYS.toMillis(5);
    private CatalogActivityComponent component;
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    /**
     * Created once in initViews and attached to the list only when showApps runs.
     */
    private LinearLayoutManager layoutManager;

    @Override
    protected CatalogPresenter.CatalogView getView() {
        return getCatalogView();
    }

    @Override
    protected Presenter getPresenter() {
        return getCatalogPresenter();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: adapter is null until component.inject fills it, so injection must finish
        // before setActivity is called on it.
        initViews();
        injectDependencies();
        adapter.setActivity(this);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            // The home item only sends the back broadcast; unlike onBackPressed it doesn't run the
            // default back handling.
            case android.R.id.home:
                sendBackPressedBroadcast();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    @Override
    public void onBackPressed() {
        // The broadcast goes out before the default back handling runs.
        sendBackPressedBroadcast();
        super.onBackPressed();
    }

    private void sendBackPressedBroadcast() {
        Intent intent = new Intent();
        intent.setAction("com.lordavio.maxwell.framework.catalog.ACTION_CATALOG_BACK_PRESSED");
        sendBroadcast(intent);
    }

    private void sendOpenAppBroadcast(final String appPackageName) {
        Intent intent = new Intent();
        intent.setAction("com.lordavio.maxwell.framework.catalog.ACTION_CATALOG_OPEN_APP");
        // Receivers read the tapped app's package name from this extra.
        intent.putExtra("com.lordavio.maxwell.framework.catalog.EXTRA_CATALOG_APP_PACKAGE_NAME", appPackageName);
        sendBroadcast(intent);
    }

    private void injectDependencies() {
        Context context = getApplicationContext();

        // A new application-level component is built on each onCreate, from the application
        // context rather than this activity.
        AppComponent appComponent = DaggerAppComponent.builder()
                .appContextModule(new AppContextModule(context))
                .catalogModule(new CatalogModule(context, CACHE_DURATION))
                .build();

        component = DaggerCatalogActivityComponent.builder()
                .appComponent(appComponent)
                .catalogActivityModule(new CatalogActivityModule(this))
                .build();

        // Fills presenter and adapter; see CatalogActivity_MembersInjector.
        component.inject(this);
    }

    private void initViews() {
        setContentView(R.layout.activity_catalog);

        recyclerView = (RecyclerView) findViewById(R.id.container);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        layoutManager = new LinearLayoutManager(getApplicationContext());

        initToolbar();
    }

    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Navigation taps go through onBackPressed, so they both broadcast and go back.
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
    }

    public static Intent createIntent(final Context context) {
        return new Intent(context, CatalogActivity.class);
    }

    @Override
    public void showApps(final Collection<CatalogApp> featuredApps, final Collection<CatalogApp> apps) {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.container);
        // setData must come before setAdapter, because CatalogSectionsAdapter always reports three
        // rows and binding them reads this data.
        adapter.setData(featuredApps, apps);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onAppClick(final CatalogApp app) {
        // An empty URL makes the tap a no-op: no broadcast and no navigation.
        if (!app.getUrl().isEmpty()) {
            sendOpenAppBroadcast(app.getPackageName());
            // Order of checks: a store URL opens the store even if the app is installed, then an
            // installed app is launched, and otherwise the URL is loaded in place.
            if (PlayStoreUtils.isPlayStoreUrl(app.getUrl())) {
                PlayStoreUtils.openPlayStore(this, app.getPackageName());
            } else if (PackageUtils.isAppInstalled(this, app.getPackageName())) {
                startActivity(PackageUtils.getLaunchIntent(this, app.getPackageName()));
            } else {
                // Replaces the whole content view, so the toolbar, progress bar and list are no
                // longer shown in this activity.
                WebView webView = new WebView(this);
                setContentView(webView);
                webView.loadUrl(app.getUrl());
            }
        }
    }

    @Override
    public void showContent() {
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy, so getPresenter returns null from this point on.
        component = null;
        presenter = null;
        super.onDestroy();
    }

    /**
     * A subclass can override this and getCatalogView to supply a different presenter or view to
     * the base class.
     */
    protected CatalogPresenter getCatalogPresenter() {
        return presenter;
    }

    protected CatalogPresenter.CatalogView getCatalogView() {
        return this;
    }
}
