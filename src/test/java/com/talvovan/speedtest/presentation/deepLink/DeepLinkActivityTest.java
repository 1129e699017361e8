/*
 * Checks that a post's web link resolves to DeepLinkActivity and that opening it starts
 * PostActivity for the slug in the link. open builds the activity, waits until it finishes, and
 * returns the activity it started, or null when it started none. The post comes from the Realm
 * post cache when the "timestamp" in realm_evict is recent, and from the posts API on the local
 * server otherwise. clearBoard runs before each test, so each one begins with no posts and no
 * stored cache time.
 */
package com.talvovan.speedtest.presentation.deepLink;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.talvovan.speedtest.board.activities.PostActivity;
import com.lordavio.board.persistance.post.source.realm.model.RealmPost;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import io.realm.Realm;

import static com.talvovan.speedtest.TestDevice.clearBoard;
import static com.talvovan.speedtest.TestDevice.realm;
import static com.talvovan.speedtest.TestDevice.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A link to a post's web address opens the post by its slug: from the post cache while it is
 * fresh, otherwise from the posts API stand-in; a slug that neither has opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server.LocalServer.start();
    }

    @Before
    public void emptyCache() {
        clearBoard();
    }

    @Test
    public void postLinkOpensThePostFromTheApi() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://localhost:8765/help/what-the-speed-test-measures"));
        // Resolves the link through the package manager, so the intent filters declared for
        // DeepLinkActivity are what is tested.
        List<ResolveInfo> handlers = app.getPackageManager().queryIntentActivities(link, 0);
        assertEquals(1, handlers.size());
        assertEquals(DeepLinkActivity.class.getName(), handlers.get(0).activityInfo.name);

        Intent post = open(link);

        assertEquals(PostActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("What the speed test measures", post.getStringExtra("extra_title"));
        assertEquals("what-the-speed-test-measures", post.getStringExtra("extra_slug"));
        assertTrue(post.getStringExtra("extra_description").contains("megabits per second"));
        // Posts opened from a link are marked as coming from a notification.
        assertTrue(post.getBooleanExtra("extra_from_notification", false));
    }

    @Test
    public void freshCacheServesThePostAndStaleCacheAsksTheApi() throws Exception {
        // Caches a post the API lacks, so only the cache can supply it.
        cachePost("cached-only", "A cached post");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://localhost:8765/help/cached-only"));

        // A timestamp of now makes the cache fresh.
        app.getSharedPreferences("realm_evict", Context.MODE_PRIVATE).edit()
                .putLong("timestamp", System.currentTimeMillis()).commit();
        Intent post = open(link);
        assertEquals("A cached post", post.getStringExtra("extra_title"));
        assertEquals("<p>Cached text.</p>", post.getStringExtra("extra_description"));

        // Past the six-hour age the cache is dropped and the API, which lacks the post, is asked.
        app.getSharedPreferences("realm_evict", Context.MODE_PRIVATE).edit()
                .putLong("timestamp", System.currentTimeMillis() - 7 * 3600 * 1000L).commit();
        assertNull(open(link));
    }

    /** Opens the link and returns the activity it started, or null once it finished without one. */
    private Intent open(Intent link) throws Exception {
        DeepLinkActivity activity = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();
        // The lookup may finish on a worker thread, so this polls until the activity has finished.
        waitFor(activity::isFinishing);
        // Reads the started activity from this activity's shadow. It is null when the activity
        // finished without starting one.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void cachePost(String slug, String title) {
        // Only the fields the post screen's extras use are filled in.
        RealmPost post = new RealmPost();
        post.setSlug(slug);
        post.setTitle(title);
        post.setUrl("http://localhost:8765/help/" + slug);
        post.setDescription("<p>Cached text.</p>");
        Realm realm = realm();
        realm.beginTransaction();
        // copyToRealmOrUpdate replaces any row with the same primary key, so the cached post is
        // written even if a row exists.
        realm.copyToRealmOrUpdate(post);
        realm.commitTransaction();
        realm.close();
    }
}
