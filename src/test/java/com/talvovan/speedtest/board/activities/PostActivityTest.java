/*
 * Opens PostActivity with intents built by createIntent for the same post and checks what it shows
 * and does. The post's title and HTML description are rendered into a WebView as data that begins
 * with a style block. The share item starts a chooser that wraps a SEND intent. Pausing the screen
 * sends a reading-time hit to the local server, which is started once for the class. The two tests
 * differ in createIntent's first and third flags. With both true, Up also starts MainActivity;
 * with both false, Up only finishes the screen.
 */
package com.talvovan.speedtest.board.activities;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.talvovan.speedtest.R;
import com.talvovan.speedtest.presentation.main.MainActivity;
import com.lordavio.board.domain.model.NotifiedPost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.CollectHandler;

import static com.talvovan.speedtest.TestDevice.awaitHit;
import static com.talvovan.speedtest.TestDevice.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The post screen opened as the board and the post notification open it: the post's title, text
 * and image address, the banner (the ads stand-in answers no fill), share, up and reading time.
 */
@RunWith(RobolectricTestRunner.class)
public class PostActivityTest {

    /**
     * The post points at the local server on port 8765 and has an empty image address.
     */
    private static final NotifiedPost POST = NotifiedPost.builder()
            .postId(101)
            .title("Five ways to a faster Wi-Fi at home")
            .url("http://localhost:8765/help/faster-wifi-at-home")
            .imageUrl("")
            .description("<p>Move the router to the middle of the home.</p>")
            .notificationDate(1000)
            .build();

    @BeforeClass
    public static void startServer() throws Exception {
        server.LocalServer.start();
    }

    @Test
    public void postFromNotificationShowsThePostSharesItAndGoesUpToTheMainScreen() throws Exception {
        Intent intent = PostActivity.createIntent(RuntimeEnvironment.getApplication(), POST, true, true, true);
        // setup() runs create, start, resume and visible, so the menu is ready to click.
        ActivityController<PostActivity> controller = Robolectric.buildActivity(PostActivity.class, intent).setup();
        PostActivity activity = controller.get();
        // Runs work the screen posted during setup before the views are read.
        idle();

        assertEquals("Five ways to a faster Wi-Fi at home", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        String loaded = shadowOf((WebView) activity.findViewById(R.id.content)).getLastLoadDataWithBaseURL().data;
        // The description must end the loaded data unchanged, after the leading style block.
        assertTrue(loaded, loaded.startsWith("<style>") && loaded.endsWith("<p>Move the router to the middle of the home.</p>"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.post_container).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
        // The banner answered no fill, so its container is gone.
        assertEquals(View.GONE, activity.findViewById(R.id.ad_container).getVisibility());

        shadowOf(activity).clickMenuItem(R.id.action_share);
        // The chooser is the first activity started in this test.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Five ways to a faster Wi-Fi at home", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("http://localhost:8765/help/faster-wifi-at-home", share.getStringExtra(Intent.EXTRA_TEXT));

        // Clears earlier hits, so awaitHit can only match the hit sent by this pause.
        CollectHandler.hits().clear();
        // Pausing is what sends the board_post/reading_time hit. A null labelPart accepts any
        // event label.
        controller.pause();
        awaitHit("board_post", "reading_time", null);

        shadowOf(activity).clickMenuItem(android.R.id.home);
        // The chooser was already taken from the queue, so the next started activity is the one
        // launched by Up.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void postFromTheBoardGoesUpWithoutStartingTheMainScreen() {
        Intent intent = PostActivity.createIntent(RuntimeEnvironment.getApplication(), POST, false, true, false);
        PostActivity activity = Robolectric.buildActivity(PostActivity.class, intent).setup().get();

        shadowOf(activity).clickMenuItem(android.R.id.home);
        // With these flags, Up starts nothing and only finishes the screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
