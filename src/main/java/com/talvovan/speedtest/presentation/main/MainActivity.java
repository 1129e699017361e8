/*
 * Runs the app's main screen and serves as the view for MainPresenter. onCreate initialises
 * analytics and push, inflates and binds the layout, and opens the help screen on first use. It
 * then builds the Dagger component, injects this activity, asks the system monitor service to
 * show, schedules board refreshes and registers a catalog receiver that onDestroy unregisters.
 * Menu choices and the run-test FAB are handed to the presenter, and the MainView methods
 * implemented here set up the toolbar and tabs, show or hide the FAB toolbar, and open share,
 * catalog, settings, rating, feedback or the speed test.
 */
package com.talvovan.speedtest.presentation.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.fafaldo.fabtoolbar.widget.FABToolbarLayout;
import com.talvovan.speedtest.MainApplication;
import com.talvovan.speedtest.R;
import com.talvovan.speedtest.board.fragments.BoardFragment;
import com.talvovan.speedtest.di.ComponentProvider;
import com.talvovan.speedtest.di.component.DaggerMainComponent;
import com.talvovan.speedtest.di.component.MainComponent;
import com.talvovan.speedtest.presentation.help.HelpActivity;
import com.talvovan.speedtest.presentation.main.adapter.TabsPagerAdapter;
import com.talvovan.speedtest.presentation.main.fragments.DashboardFragment;
import com.talvovan.speedtest.presentation.main.tabs.TabPage;
import com.talvovan.speedtest.presentation.network.NetworkCheckActivity;
import com.talvovan.speedtest.presentation.settings.SettingsActivity;
import com.talvovan.speedtest.services.BoardServiceImpl;
import com.talvovan.speedtest.settings.AppPreferences;
import com.talvovan.speedtest.support.AnalyticsInitializer;
import com.talvovan.speedtest.support.AppConfig;
import com.talvovan.speedtest.support.LocalyticsInitializer;
import com.talvovan.speedtest.systemMonitor.SystemMonitorService;
import com.lordavio.mvp.android.PresenterActivity;
import com.lordavio.board.service.BoardService;
import com.lordavio.maxwell.framework.catalog.CatalogActionReceiver;
import com.lordavio.maxwell.framework.catalog.presentation.CatalogActivity;
import com.lordavio.mvp.presenter.Presenter;
import com.lordavio.tracker.Analytics;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen with the tab pager, the run-test FAB toolbar and the menu actions. It also exposes
 * its Dagger component through ComponentProvider.get.
 */
public class MainActivity extends PresenterActivity
        implements ComponentProvider, MainPresenter.MainView {

    @Bind(R.id.toolbar)
    protected Toolbar toolbar;

    @Bind(R.id.viewPager)
    ViewPager viewPager;

    @Bind(R.id.tabLayout)
    TabLayout tabLayout;

    @Bind(R.id.fabtoolbar)
    protected FABToolbarLayout fabToolbarLayout;

    @Bind(R.id.fabtoolbar_fab)
    protected FloatingActionButton fabToolbarLayoutFab;

    @Bind(R.id.fabtoolbar_toolbar)
    protected ViewGroup fabToolbarLayoutToolbar;

    MainPresenter presenter;

    AppPreferences maxwellHelper;

    /**
     * Null until injectDependencies runs in onCreate; get and getMainComponent both return this
     * same reference.
     */
    private MainComponent component;
    /**
     * Created with the activity, registered in onCreate, and unregistered and then nulled in
     * onDestroy.
     */
    private CatalogListener catalogListener = new CatalogListener();

    /**
     * ComponentProvider hook returning the MainComponent, so other code can obtain it through this
     * activity.
     */
    @Override
    public Object get() {
        return getMainComponent();
    }

    /**
     * PresenterActivity uses these two overrides to pair this activity with its presenter.
     */
    @Override
    protected MainPresenter.MainView getView() {
        return getMainView();
    }

    @Override
    protected Presenter getPresenter() {
        return getMainPresenter();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Libraries are initialised before the layout is set and before the help screen may be
        // launched.
        initLibraries();
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // The first-use check runs before injection, so it relies only on SharedPreferences and
        // not on injected objects.
        checkFirstTimeUse();

        injectDependencies();

        SystemMonitorService.requestShow(this);

        // Asks BoardService to schedule BoardServiceImpl with the retention and refresh intervals
        // from AppConfig; this runs on every onCreate.
        BoardService.scheduleRequest(this, BoardServiceImpl.class, AppConfig.RETENTION_MILLIS,
                AppConfig.REFRESH_INTERVAL_MILLIS);

        registerReceiver(catalogListener, CatalogActionReceiver.createIntentFilter());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_activity, menu);
        // The menu is inflated first so that the icon update finds an item to change.
        updateMaxwellIcon();
        return true;
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy balances the registerReceiver call made in
        // onCreate.
        unregisterReceiver(catalogListener);
        catalogListener = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each known menu id is delegated to the presenter and reported as handled by returning
        // true; any other id goes to the superclass.
        int id = item.getItemId();

        switch (id) {
            case R.id.action_share:
                presenter.onShareClick();
                break;
            case R.id.action_catalog:
                presenter.onCatalogClick();
                break;
            case R.id.action_settings:
                presenter.onSettingsClick();
                break;
            case R.id.action_rate_app:
                presenter.onRateClick();
                break;
            case R.id.action_feedback:
                presenter.onFeedbackClick();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    protected MainPresenter getMainPresenter() {
        return presenter;
    }

    protected MainPresenter.MainView getMainView() {
        return this;
    }

    private void injectDependencies() {

        // The component is kept so get can hand it to others after injection.
        component = DaggerMainComponent.builder()
                .initialize(((MainApplication) getApplication()).getApplicationComponent())
                .build();

        component.inject(this);
    }

    /**
     * A missing preference reads as true, so a fresh install opens HelpActivity once. The flag is
     * written as false with apply before the help screen starts, so later launches skip it.
     */
    void checkFirstTimeUse() {
        SharedPreferences prefs =
                getSharedPreferences("general_preferences", MODE_PRIVATE);
        if (prefs.getBoolean("first_time_use", true)) {
            prefs.edit().putBoolean("first_time_use", false).apply();

            startActivity(HelpActivity.createIntent(this));
        }
    }

    private void initLibraries() {
        AnalyticsInitializer.initAnalytics(this);
        LocalyticsInitializer.registerPush();
    }

    @Override
    public void setupToolbar() {

        toolbar.setTitle(R.string.app_name);
        toolbar.setNavigationIcon(R.drawable.ic_notification_black);
        setSupportActionBar(toolbar);
    }

    /**
     * Creates the dashboard and articles tabs.
     *
     * @return List of Tabs
     */
    private List<TabPage> createTabs() {
        // List order sets tab order: the dashboard is at index 0 and the articles are at index 1.
        // Both pages pass null as their third argument.
        List<TabPage> tabPageList = new ArrayList<>();

        TabPage dashboardTab = new TabPage(getString(R.string.main_title_dashboard),
                DashboardFragment.class, null);
        TabPage boardTab = new TabPage(getString(R.string.main_title_articles),
                BoardFragment.class, null);
        tabPageList.add(dashboardTab);
        tabPageList.add(boardTab);

        return tabPageList;
    }

    /**
     * Sets up the tab pager with its tabs.
     */
    @Override
    public void setupTabs() {

        // setupWithViewPager is called after setAdapter because TabLayout builds its tabs from the
        // pager's adapter; the page listener is added last.
        TabsPagerAdapter tabsAdapter =
                new TabsPagerAdapter(getSupportFragmentManager());

        tabsAdapter.setPages(createTabs());
        viewPager.setAdapter(tabsAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
    }

    /**
     * Adds the FAB toolbar height to the view's bottom edge before comparing it with the parent's
     * height. Example: parent 1000, view bottom 900 and toolbar 120 give 1020 >= 1000, so the
     * result is true. A null view, or a parent that is not a View, gives false.
     */
    boolean isViewAtBottom(View view) {
        if (view != null) {
            ViewParent viewParent = view.getParent();
            if (viewParent != null && viewParent instanceof View) {

                int parentHeight = ((View) viewParent).getHeight();
                int viewBottom = view.getBottom() + (int) getToolbarHeight();

                return viewBottom >= parentHeight;
            }
        }

        return false;
    }

    private void updateMaxwellIcon() {
        // Shows the plain icon once the first catalog page has been opened and the red-badged icon
        // until then. It always changes the first item of the toolbar's menu.
        int maxwellDrawable = (maxwellHelper.isFirstCatalogPageActivated()) ?
                R.drawable.ic_maxwell :
                R.drawable.ic_maxwell_red_badge;

        toolbar.getMenu().getItem(0).setIcon(maxwellDrawable);
    }

    @Override
    public void setScanEnabled(boolean enabled) {

        // When disabled, INVISIBLE keeps the space of all three views in the layout, unlike GONE.
        fabToolbarLayout.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
        fabToolbarLayoutFab.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
        fabToolbarLayoutToolbar.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    }

    public void setFabExpanded(boolean expanded) {
        if (expanded) {
            fabToolbarLayout.show();
        } else {
            fabToolbarLayout.hide();
        }
    }

    /**
     * Returns the toolbar part's current height, which is 0 before layout; isViewAtBottom adds
     * this value.
     */
    public float getToolbarHeight() {
        return fabToolbarLayoutToolbar.getHeight();
    }

    /**
     * The layout manager and scroll listener are single instances created with the activity, so
     * every caller of their getters receives the same objects.
     */
    final LinearLayoutManager layoutManager = new LinearLayoutManager(this);

    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    private final RecyclerView.OnScrollListener scrollListener =
            new ScrollListener(this);

    public RecyclerView.OnScrollListener getScrollListener() {
        return scrollListener;
    }

    /**
     * Kept as one instance so the same object can be passed to removeLayoutListener.
     */
    final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener =
            new LayoutListener(this);

    @Override
    public boolean isRunTestFabVisible() {
        return fabToolbarLayout.isFab();
    }

    @Override
    public void startSpeedTest() {
        startActivity(NetworkCheckActivity.createIntent(this));
    }

    void removeLayoutListener(ViewTreeObserver.OnGlobalLayoutListener listener) {
        // removeOnGlobalLayoutListener exists only from Jelly Bean on, so older releases use the
        // earlier removeGlobalOnLayoutListener.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            fabToolbarLayout.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
        } else {
            fabToolbarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    }

    @Override
    public void trackEvent(String event, String eventValue) {
        Analytics.track(this, event, eventValue);
    }

    /**
     * Reached through the debounced listener attached by the view binder; the decision to start a
     * test rests with the presenter.
     */
    @OnClick(R.id.fabtoolbar_fab)
    protected void onClickRunTest(View view) {
        presenter.onRunTestFabClick();
    }

    @Override
    public void openShare() {
        // A plain-text send intent carries the share_app text and is shown through a chooser
        // titled share_title.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getText(R.string.share_app));
        startActivity(
                Intent.createChooser(shareIntent, getResources().getText(R.string.share_title)));
    }

    public MainComponent getMainComponent() {
        return component;
    }

    @Override
    public void openCatalog() {
        // The catalog is marked as seen before the icon refresh, so the red badge is replaced by
        // the plain icon before the catalog opens.
        Analytics.track(this, "cross_promotion", "maxwell_view_show");
        maxwellHelper.setFirstCatalogPageActivated(true);
        updateMaxwellIcon();
        startActivity(CatalogActivity.createIntent(getApplicationContext()));
    }

    @Override
    public void openSettings() {
        startActivity(SettingsActivity.newIntent(this));
    }

    @Override
    public void openRate() {
        // Opens whatever app handles the market URL stored in wifi_patrol_market_url.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(getString(R.string.wifi_patrol_market_url)));

        startActivity(intent);
    }

    @Override
    public void openFeedback() {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // Uri.fromParts builds a mailto address from the feedback_email string, and the chooser
        // lets the user pick a mail app.
        intent.setData(Uri.fromParts("mailto", getString(R.string.feedback_email), null));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_email_subject));
        startActivity(
                Intent.createChooser(intent, getString(R.string.feedback_complete_action_title)));
    }

    /**
     * Receives catalog events and logs them to Analytics under cross_promotion, using
     * MainActivity.this as the context.
     */
    private class CatalogListener extends CatalogActionReceiver {

        @Override
        public void onOpenApp(String packageName) {
            // data: appId
            android.support.v4.util.ArrayMap<String, Object> data =
                    new android.support.v4.util.ArrayMap<>();
            data.put("appId", packageName);
            Analytics.trackWithParams(MainActivity.this, "cross_promotion",
                    "maxwell_app_open", data);
        }

        @Override
        public void onCatalogBackPressed() {
            Analytics.track(MainActivity.this, "cross_promotion", "maxwell_view_back");
        }
    }
}
