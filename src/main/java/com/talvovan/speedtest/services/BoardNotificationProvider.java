/*
 * Supplies the app-specific pieces that the PostNotifier base class asks for when posting a board
 * notification. These are a fixed id and icon, an image fetched from the post's URL, intents for
 * tapping and dismissing, a title, and a minimum interval. getLastNotified and saveLastNotified
 * keep one timestamp in private shared preferences, and a read before the first save returns 0.
 * onNotificationSkipped only records an analytics event.
 */
package com.talvovan.speedtest.services;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.talvovan.speedtest.R;
import com.talvovan.speedtest.board.activities.PostActivity;
import com.talvovan.speedtest.support.AppConfig;
import com.lordavio.board.domain.model.NotifiedPost;
import com.lordavio.board.service.BoardService;
import com.lordavio.board.service.PostNotifier;
import com.lordavio.tracker.Analytics;
import com.nostra13.universalimageloader.core.ImageLoader;

public class BoardNotificationProvider extends PostNotifier {

    @Override
    protected int getNotificationId() {
        // Constant id, so every notification from this provider shares one identifier.
        return 4;
    }

    @Override
    protected int getSmallIcon() {
        return R.drawable.ic_notification_black;
    }

    @Override
    protected Bitmap loadBitmap(Context context, NotifiedPost post) {
        // loadImageSync blocks the calling thread until the image is loaded, so this must not run
        // on the main thread; it returns null when loading fails.
        return ImageLoader.getInstance().loadImageSync(post.getImageUrl());
    }

    @Override
    protected Intent createContentIntent(Context context, NotifiedPost post) {
        return PostActivity.createIntent(context, post, true, true, true);
    }

    @Override
    protected Intent createDeleteIntent(Context context, NotifiedPost post) {
        // The dismiss intent is addressed to BoardServiceImpl and carries only the post's slug.
        return BoardService.createDiscardIntent(context, BoardServiceImpl.class, post.getSlug());
    }

    @Override
    protected String getTitle(Context context) {
        return context.getString(R.string.board_notification_title);
    }

    @Override
    protected long getLastNotified(Context context) {
        // Returns 0 when nothing was ever notified. This method and
        // saveLastNotified must use the same file and key.
        return context.getSharedPreferences("post_notification", Context.MODE_PRIVATE).getLong("post_notification_date", 0);
    }

    @Override
    protected void saveLastNotified(Context context, long time) {
        // apply() updates the in-memory copy at once and writes to disk asynchronously, so an
        // immediate getLastNotified already sees the new time.
        context.getSharedPreferences("post_notification", Context.MODE_PRIVATE).edit().putLong("post_notification_date", time).apply();
    }

    @Override
    protected long getMinInterval() {
        return AppConfig.RETENTION_MILLIS;
    }

    @Override
    protected void onNotificationSkipped(Context context) {
        Analytics.track(context, "board_notification", "not_shown_notification");
    }

}
