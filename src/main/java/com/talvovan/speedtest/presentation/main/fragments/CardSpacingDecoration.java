/*
 * Adds extra space around dashboard list rows, letting DashboardFragment decide which positions
 * count as a footer or as near the end.
 */
package com.talvovan.speedtest.presentation.main.fragments;

import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talvovan.speedtest.R;

class CardSpacingDecoration extends RecyclerView.ItemDecoration {
    final DashboardFragment dashboard;

    CardSpacingDecoration(DashboardFragment dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        final int itemPosition = parent.getChildAdapterPosition(view);
        // Views without an adapter position, such as ones being removed, keep the zero offsets set
        // by super.
        if (itemPosition == RecyclerView.NO_POSITION) {
            return;
        }

        final int itemCount = state.getItemCount();

        // Branch order matters: the first row only ever gets a top half-margin; with two items row
        // 1 takes the toolbar-height bottom gap, and with three items row 2 (2 >= 3 - 1) gets a
        // bottom half-margin.
        if (itemPosition == 0) {
            Resources resources = dashboard.getResources();
            outRect.set(0, resources.getDimensionPixelSize(R.dimen.card_margin_half), 0, 0);
        } else if (dashboard.isFooterPosition(itemPosition, itemCount)) {
            Resources resources = dashboard.getResources();
            outRect.set(0, 0, 0, resources.getDimensionPixelOffset(R.dimen.footer_toolbar_height));
        } else if (dashboard.isNearEnd(itemPosition, itemCount)) {
            Resources resources = dashboard.getResources();
            outRect.set(0, 0, 0, resources.getDimensionPixelSize(R.dimen.card_margin_half));
        }
    }
}
