/*
 * Answers two package lookups through the context's PackageManager.
 */
package com.lordavio.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class PackageUtils {

    public static boolean isAppInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        // info stays null when getApplicationInfo throws NameNotFoundException, so a missing
        // package yields false rather than an exception.
        ApplicationInfo info = null;
        try {
            info = packageManager.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Not installed
        }
        return info != null;
    }

    public static Intent getLaunchIntent(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        // Returns null when the package is not installed or has no launcher entry point.
        return packageManager.getLaunchIntentForPackage(packageName);
    }

}
