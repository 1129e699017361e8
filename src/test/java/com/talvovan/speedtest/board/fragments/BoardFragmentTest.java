/*
 * Drives the articles tab of MainActivity against the local posts API. Services are not run by
 * Robolectric on their own, so handleBoardService takes each FETCH_DATA intent from the
 * started-service queue, runs it on the test thread through TestDevice.handle, and waits for the
 * DATA_FETCHED broadcast count to rise. The private idle advances the main looper clock by 20 ms
 * on each call, so delayed work such as the presenter's retries comes due. Before each test, the
 * cached posts, the help flag and the presenter's static retry count are reset. The board.posts
 * system property points the server at a file holding [], and it is cleared after each test.
 */
package com.talvovan.speedtest.board.fragments;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.talvovan.speedtest.R;
import com.talvovan.speedtest.board.activities.PostActivity;
import com.talvovan.speedtest.presentation.main.MainActivity;
import com.talvovan.speedtest.services.BoardServiceImpl;
import com.lordavio.board.persistance.post.source.realm.model.RealmPost;
import com.lordavio.board.presenter.BoardPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.realm.Realm;

import static com.talvovan.speedtest.TestDevice.TIMEOUT_MILLIS;
import static com.talvovan.speedtest.TestDevice.broadcasts;
import static com.talvovan.speedtest.TestDevice.clearBoard;
import static com.talvovan.speedtest.TestDevice.handle;
import static com.talvovan.speedtest.TestDevice.markHelpSeen;
import static com.talvovan.speedtest.TestDevice.nextStartedActivity;
import static com.talvovan.speedtest.TestDevice.realm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The articles tab (tab 1 of the main screen) against the posts API stand-in: an empty board asks
 * the board service to fetch, which caches the posts, the DATA_FETCHED broadcast reloads the list,
 * a tap opens the post;
 * an API with no posts ends, after the retries, in the error view, whose "try again" fetches again.
 */
@RunWith(RobolectricTestRunner.class)
public class BoardFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server.LocalServer.start();
    }

    @Before
    public void emptyBoard() throws Exception {
        // An empty cache is what makes the board ask the service to fetch.
        clearBoard();
        // Without this, help would open over the main screen.
        markHelpSeen();
        // The presenter's retry count is static: every presenter shares it.
        Field retryCount = BoardPresenter.class.getDeclaredField("retryCount");
        retryCount.setAccessible(true);
        // setInt with a null target writes the static field. Without the reset, retries used in
        // one test would carry over to the next.
        retryCount.setInt(null, 0);
    }

    @After
    public void servePosts() {
        // Clears the property even when a test fails before clearing it itself, so later tests get
        // the normal posts.
        System.clearProperty("board.posts");
    }

    @Test
    public void emptyBoardFetchesThePostsShowsThemAndOpensATappedPost() throws Exception {
        BoardFragment board = startBoard();

        // An empty board asks for exactly one fetch.
        assertEquals(1, handleBoardService());
        awaitRows(board, 3);

        // The posts of this app only, in the API's ranking order.
        assertEquals(Arrays.asList("Five ways to a faster Wi-Fi at home", "What the speed test measures",
                "Know when you join a new Wi-Fi"), titles(board));
        Realm realm = realm();
        assertEquals(3, realm.where(RealmPost.class).count());
        // Each of the three cached posts is stored once; for example, only one row has slug
        // faster-wifi-at-home.
        assertEquals(1, realm.where(RealmPost.class).equalTo("slug", "faster-wifi-at-home").count());
        realm.close();
        assertEquals(View.VISIBLE, board.contentView.getVisibility());
        assertEquals(View.GONE, board.pbLoading.getVisibility());
        assertEquals(View.GONE, board.noContentView.getVisibility());

        // Child 1 is the second row, "What the speed test measures", so its extras are the ones
        // expected below.
        board.contentView.getChildAt(1).performClick();
        Intent post = nextStartedActivity(PostActivity.class);
        assertNotNull(post);
        assertEquals("what-the-speed-test-measures", post.getStringExtra("extra_slug"));
        assertEquals("What the speed test measures", post.getStringExtra("extra_title"));
        assertTrue(post.getStringExtra("extra_description").contains("megabits per second"));
        assertEquals("http://localhost:8765/help/what-the-speed-test-measures", post.getStringExtra("extra_url"));
    }

    @Test
    public void noPostsEndInTheErrorViewAfterTheRetriesAndTryAgainFetchesAgain() throws Exception {
        // Writes an empty JSON array to a temp file deleted when the JVM exits, and sets
        // board.posts to its path so the API answers with no posts.
        File empty = File.createTempFile("posts", ".json");
        empty.deleteOnExit();
        FileWriter writer = new FileWriter(empty);
        writer.write("[]");
        writer.close();
        System.setProperty("board.posts", empty.getPath());
        BoardFragment board = startBoard();

        // The first load and three retries each find the board empty; each retry fetches again.
        int fetches = 0;
        long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
        // Each round runs the pending fetches, then moves the clock 20 ms so the next retry comes
        // due. The loop stops when the error view shows or after TIMEOUT_MILLIS.
        while (board.noContentView.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            fetches += handleBoardService();
            idle();
        }
        assertEquals(View.VISIBLE, board.noContentView.getVisibility());
        assertEquals(3, fetches);
        assertEquals(View.GONE, board.pbLoading.getVisibility());
        // The error view leaves the list with no items.
        assertEquals(0, board.contentView.getAdapter().getItemCount());

        // Cleared before the tap, so the new fetch gets the three posts.
        System.clearProperty("board.posts");
        board.getView().findViewById(R.id.btn_try_again).performClick();
        // The tap switches to loading at once, before any fetch has run.
        assertEquals(View.GONE, board.noContentView.getVisibility());
        assertEquals(View.VISIBLE, board.pbLoading.getVisibility());
        assertEquals(1, handleBoardService());
        awaitRows(board, 3);
    }

    private BoardFragment startBoard() {
        // The articles tab's fragment must already be attached after setup and one idle; otherwise
        // the lookup fails.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BoardFragment) {
                return (BoardFragment) fragment;
            }
        }
        throw new AssertionError("no articles tab");
    }

    /**
     * Runs the board service on each FETCH_DATA intent the board sent, and waits for each
     * DATA_FETCHED broadcast to reach the board. Returns the number of fetches.
     */
    private int handleBoardService() throws Exception {
        Intent intent;
        int fetched = 0;
        // Drains the queue. Services of other classes and other actions are thrown away rather
        // than left for later calls.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (!BoardServiceImpl.class.getName().equals(intent.getComponent().getClassName())
                    || !"com.lordavio.board.service.action.FETCH_DATA".equals(intent.getAction())) {
                continue;
            }
            // Counts before handling, so only a broadcast sent by this fetch ends the wait.
            int sent = broadcastCount();
            handle(intent);
            long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
            // The broadcast may arrive after handle returns, so the test runs the looper and
            // sleeps until the count grows or the timeout passes.
            while (broadcastCount() == sent && System.currentTimeMillis() < end) {
                idle();
                Thread.sleep(10);
            }
            assertTrue("no DATA_FETCHED broadcast", broadcastCount() > sent);
            // Runs the looper once more, so the board's receiver reacts to the broadcast before
            // the next intent is taken.
            idle();
            fetched++;
        }
        return fetched;
    }

    private static int broadcastCount() {
        // The count is cumulative for the test, since the shadow keeps every broadcast sent.
        return broadcasts("com.lordavio.board.broadcast.action.DATA_FETCHED").size();
    }

    private void awaitRows(BoardFragment board, int rows) throws InterruptedException {
        long end = System.currentTimeMillis() + TIMEOUT_MILLIS;
        // Waits on the laid-out children, then requires both the adapter count and the child count
        // to equal rows exactly, so extra rows fail as well.
        while (board.contentView.getChildCount() < rows && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(10);
        }
        assertEquals(rows, board.contentView.getAdapter().getItemCount());
        assertEquals(rows, board.contentView.getChildCount());
    }

    private static List<String> titles(BoardFragment board) {
        List<String> titles = new ArrayList<>();
        // Reads titles in layout order, from the rows currently laid out.
        for (int i = 0; i < board.contentView.getChildCount(); i++) {
            titles.add(((TextView) board.contentView.getChildAt(i).findViewById(R.id.post_title)).getText().toString());
        }
        return titles;
    }

    private static void idle() {
        // idleFor moves the main looper clock forward 20 ms and runs what becomes due in that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
}
