package com.talvovan.speedtest.presentation.network;

import android.content.DialogInterface;

/**
 * No internet means no test can run, so the screen closes.
 */
class NoInternetDialogListener implements DialogInterface.OnClickListener {

    final NetworkCheckActivity activity;

    NoInternetDialogListener(NetworkCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.presenter.onExitClicked();
    }
}
