package com.lordavio.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class PlayStoreUtils {

    /**
     * Both prefixes are CharSequence; + and contains() accept them, so no String conversion is
     * needed.
     */
    private static final CharSequence WEB_URL_PREFIX = "https://play.google.com/store/apps/details?id=";
    private static final CharSequence MARKET_URL_PREFIX = "market://details?id=";

    /**
     * Tries to open the given package in the play store app. If no activity can handle the
     * market link, the play store will be opened in a browser window.
     *
     * @param context the Android application context.
     * @param packageName the package to open.
     *
     * @return true if the play store is opened.
     */
    public static boolean openPlayStore(Context context, String packageName) {
        return openPlayStore(context, packageName, null);
    }

    /**
     * Tries to open the given package in the play store app. If no activity can handle the
     * market link, the play store will be opened in a browser window.
     *
     * @param context the Android application context.
     * @param packageName the package to open.
     * @param campaign optional referrer appended to the url.
     *
     * @return true if the play store is opened.
     */
    public static boolean openPlayStore(Context context, String packageName, String campaign) {
        // Returns false only for a null context. Otherwise it returns true once either activity
        // starts.
        boolean success = false;

        if (context != null) {
            try {
                Uri marketUri;
                // Null and empty campaigns are treated alike: no referrer parameter is appended.
                if (campaign != null && !campaign.isEmpty()) {
                    // Uri.encode keeps a campaign's & or = from splitting the query; "a b" becomes
                    // "a%20b". packageName is not encoded.
                    marketUri = Uri.parse(
                            MARKET_URL_PREFIX + packageName + "&referrer=" + Uri.encode(campaign));
                } else {
                    marketUri = Uri.parse(MARKET_URL_PREFIX + packageName);
                }
                // The market scheme is tried first, and the web URL only when no activity handles
                // it.
                context.startActivity(new Intent(Intent.ACTION_VIEW, marketUri));
            } catch (ActivityNotFoundException e) {
                Uri browserUri;
                if (campaign != null && !campaign.isEmpty()) {
                    browserUri = Uri.parse(
                            WEB_URL_PREFIX + packageName + "&referrer=" + Uri.encode(campaign));
                } else {
                    browserUri = Uri.parse(WEB_URL_PREFIX + packageName);
                }
                // If no activity handles the web URL either, this ActivityNotFoundException
                // propagates to the caller.
                context.startActivity(new Intent(Intent.ACTION_VIEW, browserUri));
            }
            success = true;
        }

        return success;
    }

    /**
     * Tries to figure out if the provided url may be referencing a play store url.
     *
     * @param url the url to check.
     *
     * @return true if the url references a url in the play store.
     */
    public static boolean isPlayStoreUrl(final String url) {
        // Matches a prefix anywhere in the string, not only at the start. A null url gives false.
        return url != null && (url.contains(MARKET_URL_PREFIX) || url.contains(WEB_URL_PREFIX));
    }

}
