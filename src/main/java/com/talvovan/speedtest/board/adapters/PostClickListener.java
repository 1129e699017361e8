/*
 * Forwards a tap on a post row to the adapter's OnPostClickListener, read at click time; with a
 * null listener the tap is ignored.
 */
package com.talvovan.speedtest.board.adapters;

import android.view.View;

class PostClickListener implements View.OnClickListener {
    final BoardAdapter.PostHolder holder;

    PostClickListener(BoardAdapter.PostHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.adapter.listener != null) {
            holder.adapter.listener.onPostClick(v);
        }
    }
}
