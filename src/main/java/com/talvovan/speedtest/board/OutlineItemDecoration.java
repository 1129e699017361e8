/*
 * Draws a stroked rectangle around each child view the RecyclerView currently holds, in onDrawOver
 * so outlines land on top of item content; one Paint, configured in the constructor, is reused for
 * every rectangle.
 */
package com.talvovan.speedtest.board;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Adds outlines to a list item.
 */
public class OutlineItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();

    private final int strokeWidth;

    public OutlineItemDecoration(int strokeColor, int strokeWidth) {

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);

        paint.setColor(strokeColor);
        paint.setStrokeWidth(strokeWidth);

        this.strokeWidth = strokeWidth;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {

        // The stroke is centred on the rectangle edge, so insetting by half its width keeps the
        // outer half inside the padding; width 4 gives an inset of 2, and odd widths round down, 3
        // giving 1.
        final int rectangleStroke = strokeWidth / 2;

        final int left = parent.getPaddingLeft() + rectangleStroke;
        final int right = parent.getWidth() - parent.getPaddingRight() - rectangleStroke;

        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = ((RecyclerView.LayoutParams) child.getLayoutParams());

            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;

            c.drawRect(left, top, right, bottom, paint);
        }
    }
}
