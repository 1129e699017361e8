/*
 * Robolectric tests that drive BoardService through its static starters. Each starter's intent is
 * taken from the shadow application and delivered with handle, and the outcome is read from the
 * shadow alarm and notification managers, from broadcasts and from the analytics hits the local
 * server collects. The server starts once per class. Every test starts with an empty board, no
 * post-notification preferences and no recorded hits, and the board.posts property is cleared
 * after each test. Background work is waited for with await and awaitHit, except where a test has
 * to show that nothing happened.
 */
package com.lordavio.board.service;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.talvovan.speedtest.board.activities.PostActivity;
import com.talvovan.speedtest.services.BoardServiceImpl;
import com.talvovan.speedtest.support.AppConfig;
import com.lordavio.board.persistance.notified.realm.NotifiedPostRealm;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

import io.realm.Realm;
import server.CollectHandler;

import static com.talvovan.speedtest.TestDevice.await;
import static com.talvovan.speedtest.TestDevice.awaitHit;
import static com.talvovan.speedtest.TestDevice.broadcasts;
import static com.talvovan.speedtest.TestDevice.clearBoard;
import static com.talvovan.speedtest.TestDevice.handle;
import static com.talvovan.speedtest.TestDevice.idle;
import static com.talvovan.speedtest.TestDevice.realm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The board service started by its intents (BoardServiceImpl, as the app declares it) against the
 * posts API stand-in and the in-memory Realm: the six-hourly schedule, a failed fetch (a fetch that
 * works is in BoardFragmentTest), and the post notification with the gates it passes (ready post,
 * notifiable post, retention time, setting), its tap and its discard.
 */
@RunWith(RobolectricTestRunner.class)
public class BoardServiceTest {

    /**
     * One day in milliseconds, 86,400,000; the post dates below are set whole days back from now.
     */
    private static final long DAY_MILLIS = 24 * 3600 * 1000L;

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the whole class; the fetches and analytics hits in every test go
        // through it.
        server.LocalServer.start();
    }

    @Before
    public void emptyBoard() {
        clearBoard();
        // commit writes synchronously, so the cleared preferences are in place before the test
        // body runs.
        app.getSharedPreferences("post_notification", Context.MODE_PRIVATE).edit().clear().commit();
        // Otherwise hits from earlier tests could satisfy a later awaitHit.
        CollectHandler.hits().clear();
    }

    @After
    public void servePosts() {
        // Runs even when a test fails, so later tests always see the property unset.
        System.clearProperty("board.posts");
    }

    @Test
    public void scheduleRequestSetsOneSixHourlyNotificationAlarm() {
        BoardService.scheduleRequest(app, BoardServiceImpl.class, AppConfig.RETENTION_MILLIS, AppConfig.REFRESH_INTERVAL_MILLIS);
        // scheduleRequest only starts the service; the alarm is set when that intent is handled.
        Intent schedule = shadowOf(app).getNextStartedService();
        // Handled twice on purpose: the second run has to replace the alarm rather than add a
        // second one, which the count of 1 below checks.
        handle(schedule);
        handle(schedule);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
        // RTC uses wall-clock time without waking the device, so the alarm fires when the device
        // is next awake.
        assertEquals(AlarmManager.RTC, alarm.getType());
        // 6 x 3600 x 1000 = 21,600,000 ms, which is six hours.
        assertEquals(6 * 3600 * 1000L, alarm.interval);
        // The alarm's PendingIntent must target BoardServiceImpl with the notification-request
        // action and carry the retention time as the elapse extra; the default of -1 exposes a
        // missing extra.
        Intent request = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(BoardServiceImpl.class.getName(), request.getComponent().getClassName());
        assertEquals("com.lordavio.board.service.action.REQUEST_POST_NOTIFICATION", request.getAction());
        assertEquals(AppConfig.RETENTION_MILLIS, request.getLongExtra("com.lordavio.board.service.extra.NOTIFICATION_ELAPSE", -1));
    }

    @Test
    public void fetchThatFailsBroadcastsDataNotReady() throws Exception {
        // A posts file that does not exist makes the fetch fail.
        System.setProperty("board.posts", "no-such-posts.json");
        BoardService.startFetch(app, BoardServiceImpl.class);
        handle(shadowOf(app).getNextStartedService());

        // The broadcast is still expected, with DATA_READY false, and nothing may be written to
        // the notified-post table.
        assertFalse(awaitDataFetched());
        assertEquals(0, realm().where(NotifiedPostRealm.class).count());
    }

    @Test
    public void readyNotifiablePostIsNotifiedOnceWithinTheRetentionTime() throws Exception {
        // Three posts: one day old and unseen, four days old and seen, five days old and unseen.
        // Only the last may be notified, so both age and the seen flag gate the notification.
        long now = System.currentTimeMillis();
        putOnBoard(1, "new-post", "A new post", now - DAY_MILLIS, false);
        putOnBoard(2, "seen-post", "A seen post", now - 4 * DAY_MILLIS, true);
        putOnBoard(3, "ready-post", "A ready post", now - 5 * DAY_MILLIS, false);

        requestNotification();
        Notification notification = awaitNotification();
        assertEquals("New article", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("A ready post", notification.extras.getString(Notification.EXTRA_TEXT));
        // The show hit must carry the slug as its label, and the post holds the slug only as the
        // last segment of its URL.
        awaitHit("board_notification", "show_notification", "ready-post");

        // Its tap opens the post; its discard is tracked with the post's slug.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(PostActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("ready-post", open.getStringExtra("extra_slug"));
        assertTrue(open.getBooleanExtra("extra_from_notification", false));
        Intent discard = shadowOf(notification.deleteIntent).getSavedIntent();
        // Handling the delete intent directly plays the part of the user dismissing the
        // notification.
        handle(discard);
        awaitHit("board_notification", "discard_notification", "ready-post");

        // A second request within the retention time shows nothing.
        notificationManager().cancelAll();
        requestNotification();
        // The not-shown hit is expected with a null label, since no post is chosen.
        awaitHit("board_notification", "not_shown_notification", null);
        assertEquals(0, notificationManager().getActiveNotifications().length);
    }

    @Test
    public void noNotificationWhileTheBoardSettingIsOff() throws Exception {
        putOnBoard(3, "ready-post", "A ready post", System.currentTimeMillis() - 5 * DAY_MILLIS, false);
        // commit, so the setting is already off when the request is handled.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_notification_board", false).commit();
        requestNotification();
        // Were the setting passed over, the notification would show within milliseconds, from a
        // worker thread: that time passes before nothing shown counts.
        long end = System.currentTimeMillis() + 200;
        while (System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(10);
        }
        assertEquals(0, notificationManager().getActiveNotifications().length);

        // Turning the setting back on with the same post shows the post itself was notifiable, so
        // the earlier silence came from the setting.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_notification_board", true).commit();
        requestNotification();
        assertEquals("A ready post", awaitNotification().extras.getString(Notification.EXTRA_TEXT));
    }

    private void requestNotification() {
        BoardService.startPostNotificationRequest(app, BoardServiceImpl.class, AppConfig.RETENTION_MILLIS);
        // Takes the intent that was just started and delivers it with handle; anything the service
        // does later is checked with await.
        handle(shadowOf(app).getNextStartedService());
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private Notification awaitNotification() throws Exception {
        // Looks the notification up by id 4, so the service must post it under that id. A null
        // result means it has not appeared yet.
        return await("no notification", () -> shadowOf(notificationManager()).getNotification(4));
    }

    /** Waits for the DATA_FETCHED broadcast and returns its DATA_READY extra. */
    private boolean awaitDataFetched() throws Exception {
        Intent fetched = await("no DATA_FETCHED broadcast", () -> {
            List<Intent> sent = broadcasts("com.lordavio.board.broadcast.action.DATA_FETCHED");
            // Returns null until a broadcast has arrived; after that, the first one sent is used.
            return sent.isEmpty() ? null : sent.get(0);
        });
        // The extra must be present, so a missing extra is not mistaken for false.
        assertTrue(fetched.hasExtra("com.lordavio.board.broadcast.extra.DATA_READY"));
        return fetched.getBooleanExtra("com.lordavio.board.broadcast.extra.DATA_READY", false);
    }

    /**
     * Writes a notified post straight into Realm. The slug exists only as the URL's last segment,
     * so finding it in hits and intents shows the service derived it from there.
     */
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
        // copyToRealmOrUpdate needs a primary key on the class, so putting the same id twice
        // replaces the earlier post.
        realm.copyToRealmOrUpdate(post);
        realm.commitTransaction();
        realm.close();
    }
}
