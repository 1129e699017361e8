/*
 * Dialog button handler that passes the click on to the activity's presenter, which closes the
 * screen. The dialog and the button index are ignored.
 */
package com.talvovan.speedtest.presentation.network;

import android.content.DialogInterface;

/**
 * Closes the screen without a test.
 */
class ExitDialogListener implements DialogInterface.OnClickListener {

    final NetworkCheckActivity activity;

    ExitDialogListener(NetworkCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.presenter.onExitClicked();
    }
}
