/*
 * Final map step of the notification chain: unpacks the post and image pair, asks PostNotifier to
 * show it, and passes the post on whether or not it was shown. The listener hears of a post only
 * when showNotification returns true, so skipped posts are not reported.
 */
package com.lordavio.board.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.Pair;

import com.lordavio.board.domain.model.NotifiedPost;

public class ShowNotificationFunc
        implements rx.functions.Func1<Pair<NotifiedPost, Bitmap>, NotifiedPost> {

    private final Context context;

    private final PostNotifier notifier;

    private final OnPostShownListener listener;

    @Override
    public NotifiedPost call(final Pair<NotifiedPost, Bitmap> pair) {
        return showFromPair(pair);
    }

    public ShowNotificationFunc(final Context context, final PostNotifier notifier,
            final OnPostShownListener listener) {
        this.context = context;
        this.notifier = notifier;
        this.listener = listener;
    }

    public NotifiedPost showFromPair(final Pair<NotifiedPost, Bitmap> pair) {
        final NotifiedPost post = pair.first;
        final Bitmap image = pair.second;

        // showNotification is the left operand, so it runs even when the listener is null.
        if (notifier.showNotification(context, post, image) && listener != null) {
            listener.onPostShown(post.getSlug());
        }

        // Returning the post on both paths keeps the stream emitting even when the notification
        // was skipped.
        return post;
    }

    public interface OnPostShownListener {

        void onPostShown(final String slug);
    }
}
