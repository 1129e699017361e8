/*
 * Picks a renderer for each native ad: app-install ads go to the app renderer, and every other ad
 * falls back to the content renderer.
 */
package com.talvovan.speedtest.board.renderers;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;

public class AdBoardRendererSelector {

    /**
     * One renderer instance per ad type serves every board item, so each render call rebinds that
     * instance's view fields.
     */
    private NativeAppAdBoardRenderer appRenderer = new NativeAppAdBoardRenderer();
    private NativeContentAdBoardRenderer contentRenderer = new NativeContentAdBoardRenderer();

    /**
     * A null ad fails the instanceof test and so gets the content renderer.
     */
    public BoardRenderer getRenderer(NativeAd ad) {
        if (ad instanceof NativeAppInstallAd) {
            return appRenderer;
        }
        return contentRenderer;
    }
}
