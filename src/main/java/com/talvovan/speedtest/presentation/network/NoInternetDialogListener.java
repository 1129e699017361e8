/*
 * Reuses ExitDialogListener's click handling unchanged; only the type differs, naming the dialog
 * it serves.
 */
package com.talvovan.speedtest.presentation.network;

/**
 * No internet means no test can run, so the screen closes.
 */
class NoInternetDialogListener extends ExitDialogListener {

    NoInternetDialogListener(NetworkCheckActivity activity) {
        super(activity);
    }
}
