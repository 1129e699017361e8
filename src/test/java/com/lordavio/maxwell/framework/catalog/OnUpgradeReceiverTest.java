/*
 * Puts one app into the catalog's Realm cache and writes a current eviction timestamp, so age
 * alone cannot empty the cache. It then sends the package-replaced broadcast and checks two
 * things: that the cache is empty, and that Robolectric resolves a registered receiver for that
 * action.
 */
package com.lordavio.maxwell.framework.catalog;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.lordavio.maxwell.framework.catalog.data.cache2.RealmCatalogCache;
import com.lordavio.maxwell.framework.catalog.data.entity.CatalogAppEntity;
import com.lordavio.maxwell.framework.catalog.data.entity.mapper.AppEntityFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static com.talvovan.speedtest.TestDevice.idle;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An upgrade of the app clears the catalog cache, so the next visit reads the catalog it ships.
 */
@RunWith(RobolectricTestRunner.class)
public class OnUpgradeReceiverTest {

    @Test
    public void packageReplacedClearsCatalogCache() {
        Application app = RuntimeEnvironment.getApplication();
        RealmCatalogCache cache = new RealmCatalogCache(app, new AppEntityFactory());
        // Realm data outlives a single test in the same JVM, so the cache is cleared first to
        // start from a known state.
        cache.clear();
        CatalogAppEntity cached = new CatalogAppEntity();
        cached.setPackageName("com.example.cached");
        cached.setType(1);
        cache.saveApps(Collections.singletonList(cached));
        // Fresh, so only the upgrade empties it.
        app.getSharedPreferences("realm_evict", Context.MODE_PRIVATE).edit()
                .putLong("timestamp", System.currentTimeMillis()).commit();

        // Delivered to the receiver the manifest declares for it.
        app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        // The assertions read the cache only after idle() returns, once the broadcast has gone
        // through its receiver.
        idle();

        assertTrue(cache.isEmpty());
        // Checks that the manifest registration resolves for this intent, so the empty cache comes
        // from that receiver and not from one the test registered itself.
        assertFalse(shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED)).isEmpty());
    }
}
