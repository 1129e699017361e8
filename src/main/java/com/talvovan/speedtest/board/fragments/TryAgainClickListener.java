/*
 * Calls onTryAgainClicked on the fragment when the retry button is tapped;
 * DebouncingOnClickListener drops further taps that arrive in quick succession.
 */
package com.talvovan.speedtest.board.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TryAgainClickListener extends DebouncingOnClickListener {
    final BoardFragment$$ViewBinder binder;
    final BoardFragment fragment;

    TryAgainClickListener(BoardFragment$$ViewBinder binder, BoardFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onTryAgainClicked();
    }
}
