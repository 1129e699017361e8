package com.talvovan.speedtest.board.renderers;

import android.view.View;

import com.google.android.gms.ads.formats.NativeAd;

/**
 * A renderer is the responsible of render every board item in a different way.
 */
public interface BoardRenderer {
    /**
     * Renders the board item in the given view.
     * @param rootView The root view of the board item.
     * @param ad The board item to be rendered.
     */
    void render(View rootView, NativeAd ad);
}
