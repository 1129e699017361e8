package com.lordavio.board.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.Pair;

import com.lordavio.board.domain.model.NotifiedPost;

/**
 * Loads the bitmap associated to the image of a {@link NotifiedPost} and converts the post to an
 * image and post pair.
 */
class PostBitmapMapper implements rx.functions.Func1<NotifiedPost, Pair<NotifiedPost,
        Bitmap>> {

    /**
     * Needed by loadBitmap; the service passes itself.
     */
    private final Context context;
    private final PostNotifier notifier;

    public PostBitmapMapper(final Context context, final PostNotifier notifier) {
        this.context = context;
        this.notifier = notifier;
    }

    /**
     * Returns a {@link Pair} containing the {@link NotifiedPost} and the {@link Bitmap} of the
     * post image.
     *
     * @param post the post used to check for the image
     * @return a {@link Pair} containing the {@link NotifiedPost} and the {@link Bitmap} of the
     * post image.
     */
    public Pair<NotifiedPost, Bitmap> withBitmap(final NotifiedPost post) {
        // A null bitmap is passed through, and showNotification then skips the image style.
        final Bitmap image = notifier.loadBitmap(context, post);

        // Post first, image second: ShowNotificationFunc reads field first as the post and second as the
        // image.
        return new Pair<>(post, image);
    }

    @Override
    public Pair<NotifiedPost, Bitmap> call(final NotifiedPost post) {
        return withBitmap(post);
    }
}
