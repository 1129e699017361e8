package com.lordavio.board.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.f.i;

import com.lordavio.board.domain.model.NotifiedPost;

/**
 * Loads the bitmap associated to the image of a {@link NotifiedPost} and converts the post to an
 * image and post pair.
 */
class PostBitmapMapper implements g.c.e_2<NotifiedPost, i<NotifiedPost,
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
     * Returns a {@link i} containing the {@link NotifiedPost} and the {@link Bitmap} of the
     * post image.
     *
     * @param post the post used to check for the image
     * @return a {@link i} containing the {@link NotifiedPost} and the {@link Bitmap} of the
     * post image.
     */
    public i<NotifiedPost, Bitmap> withBitmap(final NotifiedPost post) {
        // A null bitmap is passed through, and showNotification then skips the image style.
        final Bitmap image = notifier.loadBitmap(context, post);

        // Post first, image second: ShowNotificationFunc reads field a as the post and b as the
        // image.
        return new i<>(post, image);
    }

    @Override
    public i<NotifiedPost, Bitmap> call(final NotifiedPost post) {
        return withBitmap(post);
    }
}
