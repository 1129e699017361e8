/*
 * Dialog button handler that runs presenter.checkNetwork again, which shows this same retry dialog
 * again if Wi-Fi is still off.
 */
package com.talvovan.speedtest.presentation.network;

import android.content.DialogInterface;

/**
 * Checks Wi-Fi and internet access again; a test starts if both are there.
 */
class RetryDialogListener implements DialogInterface.OnClickListener {

    final NetworkCheckActivity activity;

    RetryDialogListener(NetworkCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.presenter.checkNetwork();
    }
}
