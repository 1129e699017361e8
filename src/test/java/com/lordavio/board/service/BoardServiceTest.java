package com.lordavio.board.service;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.talvovan.speedtest.MainApplication;
import com.talvovan.speedtest.board.activities.PostActivity;
import com.talvovan.speedtest.services.BoardServiceImpl;
import com.talvovan.speedtest.support.AppConfig;
import com.lordavio.board.persistance.notified.realm.NotifiedPostRealm;
import com.lordavio.board.persistance.post.source.realm.model.RealmPost;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;
import server.CollectHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The board service started by its intents (BoardServiceImpl, as the app declares it) against the
 * posts API stand-in and the in-memory Realm: the six-hourly schedule, the fetch and its failure,
 * and the post notification with the gates it passes (setting, ready post, notifiable post,
 * retention time), its tap and its discard.
 */
@RunWith(RobolectricTestRunner.class)
public class BoardServiceTest {

    private static final long TIMEOUT_MILLIS = 20000;
    private static final long DAY_MILLIS = 24 * 3600 * 1000L;

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server.LocalServer.start();
    }

    @Before
    public void emptyBoard() {
        Realm realm = realm();
        realm.beginTransaction();
        realm.where(NotifiedPostRealm.class).findAll().deleteAllFromRealm();
        realm.where(RealmPost.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
        app.getSharedPreferences("board_realm_evict", Context.MODE_PRIVATE).edit().clear().commit();
        app.getSharedPreferences("post_notification", Context.MODE_PRIVATE).edit().clear().commit();
        CollectHandler.hits().clear();
    }

    @After
    public void servePosts() {
        System.clearProperty("board.posts");
    }

    @Test
    public void scheduleRequestSetsOneSixHourlyNotificationAlarm() {
        BoardService.scheduleRequest(app, BoardServiceImpl.class, AppConfig.RETENTION_MILLIS, AppConfig.REFRESH_INTERVAL_MILLIS);
        Intent schedule = nextStartedService();
        handle(schedule);
        handle(schedule);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
        assertEquals(AlarmManager.RTC, alarm.getType());
        assertEquals(6 * 3600 * 1000L, alarm.interval);
        Intent request = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(BoardServiceImpl.class.getName(), request.getComponent().getClassName());
        assertEquals("com.lordavio.board.service.action.REQUEST_POST_NOTIFICATION", request.getAction());
        assertEquals(AppConfig.RETENTION_MILLIS, request.getLongExtra("com.lordavio.board.service.extra.NOTIFICATION_ELAPSE", -1));
    }

    @Test
    public void fetchPutsTheAppsPostsOnTheBoardAndCachesThem() throws Exception {
        BoardService.startFetch(app, BoardServiceImpl.class);
        handle(nextStartedService());

        assertTrue(awaitDataFetched());
        assertEquals(list("Five ways to a faster Wi-Fi at home", "What the speed test measures",
                "Know when you join a new Wi-Fi"), boardTitles());
        Realm realm = realm();
        assertEquals(3, realm.where(RealmPost.class).count());
        assertEquals(1, realm.where(RealmPost.class).equalTo("slug", "faster-wifi-at-home").count());
        realm.close();
    }

    @Test
    public void fetchThatFailsBroadcastsDataNotReady() throws Exception {
        System.setProperty("board.posts", "no-such-posts.json");
        BoardService.startFetch(app, BoardServiceImpl.class);
        handle(nextStartedService());

        assertFalse(awaitDataFetched());
        assertEquals(0, boardTitles().size());
    }

    @Test
    public void readyNotifiablePostIsNotifiedOnceWithinTheRetentionTime() throws Exception {
        long now = System.currentTimeMillis();
        putOnBoard(1, "new-post", "A new post", now - DAY_MILLIS, false);
        putOnBoard(2, "seen-post", "A seen post", now - 4 * DAY_MILLIS, true);
        putOnBoard(3, "ready-post", "A ready post", now - 5 * DAY_MILLIS, false);

        requestNotification();
        Notification notification = awaitNotification();
        assertEquals("New article", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("A ready post", notification.extras.getString(Notification.EXTRA_TEXT));
        assertNotNull(awaitHit("show_notification", "ready-post"));

        // Its tap opens the post; its discard is tracked with the post's slug.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(PostActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("ready-post", open.getStringExtra("extra_slug"));
        assertTrue(open.getBooleanExtra("extra_from_notification", false));
        Intent discard = shadowOf(notification.deleteIntent).getSavedIntent();
        handle(discard);
        assertNotNull(awaitHit("discard_notification", "ready-post"));

        // A second request within the retention time shows nothing.
        notificationManager().cancelAll();
        requestNotification();
        assertNotNull(awaitHit("not_shown_notification", null));
        assertEquals(0, notificationManager().getActiveNotifications().length);
    }

    @Test
    public void noNotificationWhenTheBoardSettingIsOffOrNoPostIsNotifiable() throws Exception {
        long now = System.currentTimeMillis();
        putOnBoard(2, "seen-post", "A seen post", now - 4 * DAY_MILLIS, true);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_notification_board", false).commit();
        requestNotification();
        assertEquals(0, notificationManager().getActiveNotifications().length);

        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_notification_board", true).commit();
        putOnBoard(3, "ready-post", "A ready post", now - 5 * DAY_MILLIS, false);
        requestNotification();
        // Only the unseen post passes: the seen one, newer, would have come first.
        assertEquals("A ready post", awaitNotification().extras.getString(Notification.EXTRA_TEXT));
    }

    private void requestNotification() {
        BoardService.startPostNotificationRequest(app, BoardServiceImpl.class, AppConfig.RETENTION_MILLIS);
        handle(nextStartedService());
    }

    private void handle(Intent intent) {
        assertNotNull(intent);
        Robolectric.buildService(BoardServiceImpl.class, intent).create().get().onHandleIntent(intent);
    }

    private Intent nextStartedService() {
        return shadowOf(app).getNextStartedService();
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private Notification awaitNotification() throws InterruptedException {
        long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
        while (System.currentTimeMillis() < end) {
            Notification notification = shadowOf(notificationManager()).getNotification(4);
            if (notification != null) {
                return notification;
            }
            idle();
        }
        throw new AssertionError("no notification");
    }

    /** Waits for the DATA_FETCHED broadcast and returns its DATA_READY extra. */
    private boolean awaitDataFetched() throws InterruptedException {
        long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
        while (System.currentTimeMillis() < end) {
            for (Intent broadcast : shadowOf(app).getBroadcastIntents()) {
                if ("com.lordavio.board.broadcast.action.DATA_FETCHED".equals(broadcast.getAction())) {
                    assertTrue(broadcast.hasExtra("com.lordavio.board.broadcast.extra.DATA_READY"));
                    return broadcast.getBooleanExtra("com.lordavio.board.broadcast.extra.DATA_READY", false);
                }
            }
            idle();
        }
        throw new AssertionError("no DATA_FETCHED broadcast");
    }

    private static Map<String, String> awaitHit(String label, String slug) throws InterruptedException {
        long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
        while (System.currentTimeMillis() < end) {
            for (Map<String, String> hit : CollectHandler.hits()) {
                if ("board_notification".equals(hit.get("ec")) && label.equals(hit.get("ea"))
                        && (slug == null || String.valueOf(hit.get("el")).contains(slug))) {
                    return hit;
                }
            }
            idle();
        }
        return null;
    }

    private List<String> boardTitles() {
        Realm realm = realm();
        RealmResults<NotifiedPostRealm> rows = realm.where(NotifiedPostRealm.class).findAllSorted("notificationDate", Sort.DESCENDING);
        List<String> titles = new ArrayList<>();
        for (NotifiedPostRealm row : rows) {
            titles.add(row.getTitle());
        }
        realm.close();
        return titles;
    }

    private void putOnBoard(int id, String slug, String title, long date, boolean seen) {
        NotifiedPostRealm post = new NotifiedPostRealm();
        post.setPostId(id);
        post.setTitle(title);
        post.setUrl("http://localhost:8765/help/" + slug);
        post.setImageUrl("");
        post.setNotificationDate(date);
        post.setSeen(seen);
        Realm realm = realm();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(post);
        realm.commitTransaction();
        realm.close();
    }

    private Realm realm() {
        return Realm.getInstance(((MainApplication) app).getApplicationComponent().getRealm());
    }

    private static List<String> list(String... values) {
        List<String> list = new ArrayList<>();
        Collections.addAll(list, values);
        return list;
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(10);
    }
}
