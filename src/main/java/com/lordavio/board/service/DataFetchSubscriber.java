/*
 * Reports the end of BoardService's data fetch as a broadcast. Completion and error both send the
 * same action and differ only in the boolean ready extra, true or false, so a receiver listens on
 * one action and reads the flag. No onNext is overridden here, so emitted items do not change the
 * broadcast.
 */
package com.lordavio.board.service;

import android.content.Intent;

import com.lordavio.core.rx.subscriber.DefaultSubscriber;

/**
 * Broadcasts the result of the data fetch of a {@link BoardService}.
 */
class DataFetchSubscriber extends DefaultSubscriber {
    private static final String ACTION_DATA_FETCHED =
            "com.lordavio.board.broadcast.action.DATA_FETCHED";
    private static final String EXTRA_DATA_READY =
            "com.lordavio.board.broadcast.extra.DATA_READY";

    /**
     * Serves as the Context that sends both broadcasts.
     */
    final BoardService service;

    DataFetchSubscriber(final BoardService service) {
        this.service = service;
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        final Intent intent = new Intent(ACTION_DATA_FETCHED);
        intent.putExtra(EXTRA_DATA_READY, true);
        service.sendBroadcast(intent);
    }

    @Override
    public void onError(final Throwable e) {
        super.onError(e);
        final Intent intent = new Intent(ACTION_DATA_FETCHED);
        intent.putExtra(EXTRA_DATA_READY, false);
        service.sendBroadcast(intent);
    }
}
