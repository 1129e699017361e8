/*
 * Reacts to the data-fetched broadcast: when the DATA_READY extra is true the presenter loads
 * posts; otherwise, a missing extra included, the fragment's retryCount is raised and passed to
 * retryFetch, so the first failure sends 1.
 */
package com.talvovan.speedtest.board.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class DataFetchedReceiver extends BroadcastReceiver {
    final BoardFragment fragment;

    DataFetchedReceiver(BoardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(BoardFragment.class.getSimpleName(), "onReceive: data fetched");
        if (intent.getBooleanExtra("com.lordavio.board.broadcast.extra.DATA_READY", false)) {
            fragment.presenter.loadPosts();
        } else {
            fragment.presenter.retryFetch(++fragment.retryCount);
        }
    }
}
