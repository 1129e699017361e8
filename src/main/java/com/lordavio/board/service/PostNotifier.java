/*
 * Shows a notification for one post unless the previous one was shown too recently, leaving icon,
 * title, intents, id and timing storage to subclasses. showNotification subtracts getLastNotified
 * from the current time; if that is below getMinInterval it calls onNotificationSkipped and
 * returns false, otherwise it builds and posts the notification, stores the time with
 * saveLastNotified and returns true. loadBitmap is not called here; PostBitmapMapper uses it to
 * supply the image.
 */
package com.lordavio.board.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;

import com.lordavio.board.domain.model.NotifiedPost;

public abstract class PostNotifier {

    public boolean showNotification(final Context context, final NotifiedPost post,
            final Bitmap image) {

        final boolean shown;

        // Example: last notified at 1,000,000 ms with a 3,600,000 ms minimum; at 2,000,000 the gap
        // is 1,000,000 and the post is skipped, while at 4,600,000 the gap equals the minimum, is
        // not below it, and the post is shown.
        if ((System.currentTimeMillis() - getLastNotified(context)) < getMinInterval()) {
            onNotificationSkipped(context);
            shown = false;
        } else {
            final Intent contentIntent = createContentIntent(context, post);
            // With a fixed request code and FLAG_UPDATE_CURRENT, a matching pending intent is
            // reused and its extras replaced, so the content intent always carries the latest
            // post.
            final PendingIntent contentPendingIntent = PendingIntent
                    .getActivity(context, 4444, contentIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT);

            final NotificationCompat.Builder builder =
                    new NotificationCompat.Builder(context)
                            .setSmallIcon(getSmallIcon())
                            .setContentTitle(getTitle(context))
                            .setContentText(post.getTitle())
                            .setContentIntent(contentPendingIntent)
                            .setAutoCancel(true);

            // A null image yields a plain text notification without the big picture style.
            if (image != null) {
                final NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle()
                        .bigPicture(image)
                        .setSummaryText(post.getTitle());
                builder.setStyle(style);
            }

            final Intent deleteIntent = createDeleteIntent(context, post);
            // A null delete intent means dismissing the notification triggers nothing.
            if (deleteIntent != null) {
                builder.setDeleteIntent(
                        PendingIntent.getService(context, 4444, deleteIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT));
            }

            ((NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE))
                    .notify(getNotificationId(), builder.build());

            // The time is saved only on the shown path, so skipped attempts never push the
            // interval window forward.
            saveLastNotified(context, System.currentTimeMillis());
            shown = true;
        }

        return shown;
    }

    protected abstract void saveLastNotified(final Context context, final long currentTimeMillis);

    protected abstract Bitmap loadBitmap(final Context context, final NotifiedPost post);

    protected abstract String getTitle(final Context context);

    protected abstract int getSmallIcon();

    protected abstract long getLastNotified(final Context context);

    /**
     * Posting under the same id each time replaces a still-visible notification instead of
     * stacking a new one.
     */
    protected abstract int getNotificationId();

    protected abstract Intent createContentIntent(final Context context, final NotifiedPost post);

    protected abstract long getMinInterval();

    protected abstract Intent createDeleteIntent(final Context context, final NotifiedPost post);

    protected abstract void onNotificationSkipped(final Context context);
}
