package com.lordavio.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.PermissionChecker;

/**
 * Helper class to wrap permission functionality.
 */
public class PermissionUtils {

    /**
     * Checks against the current context if the requested permission is granted.
     *
     * @param context    The context used to check the permission against.
     * @param permission The permission to check.
     * @return <code>true</code> if the permission was granted, <code>false</code> if not.
     */
    public static boolean hasPermission(Context context, String permission) {
        // Only an exact PERMISSION_GRANTED result counts. Any other value, such as
        // PERMISSION_DENIED (-1), yields false.
        return PermissionChecker.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

}
