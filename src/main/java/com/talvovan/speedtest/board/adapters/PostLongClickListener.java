/*
 * Forwards a long press on a post row to the adapter's listener and returns true to consume it;
 * without a listener it returns false, leaving the press unconsumed.
 */
package com.talvovan.speedtest.board.adapters;

import android.view.View;

class PostLongClickListener implements View.OnLongClickListener {
    final BoardAdapter.PostHolder holder;

    PostLongClickListener(BoardAdapter.PostHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View v) {
        boolean caught = false;
        if (holder.adapter.listener != null) {
            holder.adapter.listener.onPostLongClick(v);
            caught = true;
        }
        return caught;
    }
}
