/*
 * Reads the catalog through a freshly built Dagger component whose Realm cache is cleared before
 * each test. The cache's age is controlled by writing the timestamp in the "realm_evict"
 * preferences directly. A refill from the bundled catalog gives four grid apps through
 * appRepository and one app through settingsUseCase, so a refilled cache holds five entries. A
 * single cached app aged four days is served alone, while the same app aged six days is replaced.
 * The tests therefore assume CatalogActivity.CACHE_DURATION lies between those two ages.
 */
package com.lordavio.maxwell.framework.catalog.data;

import android.app.Application;
import android.content.Context;

import com.lordavio.maxwell.framework.catalog.data.cache2.RealmCatalogCache;
import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;
import com.lordavio.maxwell.framework.catalog.data.entity.mapper.AppEntityFactory;
import com.lordavio.maxwell.framework.catalog.di.component.AppComponent;
import com.lordavio.maxwell.framework.catalog.di.component.DaggerAppComponent;
import com.lordavio.maxwell.framework.catalog.di.module.AppContextModule;
import com.lordavio.maxwell.framework.catalog.di.module.CatalogModule;
import com.lordavio.maxwell.framework.catalog.domain.model.CatalogApp;
import com.lordavio.maxwell.framework.catalog.presentation.CatalogActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

/**
 * The catalog's Realm cache as the app's component joins it: an empty or expired cache is refilled
 * from the bundled catalog, a fresh one is served as it is.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogCacheTest {

    /**
     * List equality is ordered, so this must be the order in which the bundled catalog yields its
     * grid apps.
     */
    private static final List<String> BUNDLED_APPS = Arrays.asList("com.example.weather", "com.example.flashlight",
            "com.example.recipes", "com.example.translator");

    private Application app;
    private RealmCatalogCache cache;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Each test gets its own cache handle; the clear() that follows wipes data left in Realm
        // by earlier tests.
        cache = new RealmCatalogCache(app, new AppEntityFactory());
        cache.clear();
    }

    @Test
    public void emptyCacheIsFilledFromBundledCatalog() {
        // A current timestamp by itself counts as fresh, so a refill here can only be caused by
        // the cache being empty.
        setCacheTimestamp(System.currentTimeMillis());

        assertEquals(BUNDLED_APPS, packages(component().appRepository().execute(null).toBlocking().single()));
        assertEquals(Arrays.asList("com.example.notes"),
                packages(component().settingsUseCase().execute(null).toBlocking().single()));
        // Five is the four grid apps plus the one app returned by settingsUseCase, all written
        // back into the cache by the refill.
        assertEquals(5, cachedCount());
    }

    @Test
    public void freshCacheIsServedWithoutReadingCatalog() {
        cacheApp("com.example.cached");
        // Four days old is still inside the cache duration, so the entry counts as fresh.
        setCacheTimestamp(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(4));

        // None of the bundled four appear, which shows that the bundled catalog was not read at
        // all.
        assertEquals(Arrays.asList("com.example.cached"),
                packages(component().appRepository().execute(null).toBlocking().single()));
    }

    @Test
    public void expiredCacheIsReplacedByBundledCatalog() {
        cacheApp("com.example.cached");
        // Six days old is past the cache duration, so the cache counts as expired.
        setCacheTimestamp(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(6));

        assertEquals(BUNDLED_APPS, packages(component().appRepository().execute(null).toBlocking().single()));
        // Still five, not six: the expired entry was replaced rather than kept alongside the
        // refill.
        assertEquals(5, cachedCount());
    }

    /** The component as CatalogActivity and OnUpgradeReceiver build it. */
    private AppComponent component() {
        // Every call builds a new graph over the same application, so the state shared between
        // calls is only what sits in Realm and in the preferences.
        return DaggerAppComponent.builder()
                .appContextModule(new AppContextModule(app))
                .catalogModule(new CatalogModule(app, CatalogActivity.CACHE_DURATION))
                .build();
    }

    private void cacheApp(String packageName) {
        CatalogAppEntity entity = new CatalogAppEntity();
        entity.setPackageName(packageName);
        entity.setTitle("Cached");
        entity.setImageUrl("https://www.example.com/catalog/icons/cached.png");
        entity.setProductUrl("https://www.example.com/apps/cached");
        entity.setType(1);
        cache.saveApps(Collections.singletonList(entity));
    }

    /**
     * Reads the cache directly rather than through the component, so the count covers exactly what
     * was stored, featured and regular apps together.
     */
    private int cachedCount() {
        int count = 0;
        for (Collection<CatalogAppEntity> apps : Arrays.asList(cache.loadFeaturedApps().toBlocking().single(),
                cache.loadApps().toBlocking().single())) {
            count += apps.size();
        }
        return count;
    }

    /**
     * commit() writes synchronously, so the component built afterwards already sees the new
     * timestamp.
     */
    private void setCacheTimestamp(long timestamp) {
        app.getSharedPreferences("realm_evict", Context.MODE_PRIVATE).edit().putLong("timestamp", timestamp).commit();
    }

    /**
     * Keeps only the package names, so the assertions check which apps come back and in what
     * order, independent of the other fields.
     */
    private static List<String> packages(Collection<CatalogApp> apps) {
        List<String> packages = new ArrayList<>();
        for (CatalogApp app : apps) {
            packages.add(app.getPackageName());
        }
        return packages;
    }
}
