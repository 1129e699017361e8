// Stand-in for LineChart of MPAndroidChart 2.2.x (com.github.mikephil.charting), which is not
// served here. Own code written from the app's callers (DetailsActivity,
// MainAdapterExpandableItemView, ChartGestureListener): a View that keeps what it is given, draws
// each data set as a line in its colour, and reports taps and drags to its gesture listener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

/**
 * Shows at most {@code visibleXRangeMaximum} x units at a time, starting at the x index given to
 * moveViewToX (kept inside the data); dragging moves that window when drag is enabled. Each y axis
 * scales its data sets from their smallest to their largest value, plus its top and bottom space.
 */
public class LineChart extends View {

    private LineData data;
    private String description;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend legend = new Legend();

    private float visibleXRangeMaximum = Float.MAX_VALUE;
    /** The x index at the left edge, before it is kept inside the data. */
    private float viewX;

    private boolean pinchZoom;
    private boolean scaleEnabled = true;
    private boolean doubleTapToZoomEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private boolean highlightPerDragEnabled = true;
    private boolean dragEnabled = true;
    private OnChartGestureListener gestureListener;

    private float offsetLeft;
    private float offsetTop;
    private float offsetRight;
    private float offsetBottom;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final GestureDetector gestureDetector;
    private ChartTouchListener.ChartGesture lastGesture = ChartTouchListener.ChartGesture.NONE;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(1.5f));
        circlePaint.setStyle(Paint.Style.FILL);
        gestureDetector = new GestureDetector(context, new Gestures());
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    /**
     * The description is kept but never drawn, unlike MPAndroidChart, which draws it in a corner
     * of the chart.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The axes and legend are handed out for callers to configure, but onDraw draws no axis
     * labels, grid lines or legend, unlike MPAndroidChart.
     */
    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? axisLeft : axisRight;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        this.visibleXRangeMaximum = maxXRange;
    }

    /** Puts this x index at the left edge, as far as the data allows. */
    public void moveViewToX(float xIndex) {
        this.viewX = xIndex;
        invalidate();
    }

    /**
     * These zoom and highlight settings are only stored and nothing reads them. This chart
     * therefore never zooms or highlights, unlike MPAndroidChart, which scales on pinch and double
     * tap when these are enabled.
     */
    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        this.doubleTapToZoomEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTapEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        this.highlightPerDragEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        this.gestureListener = listener;
    }

    /** Fixed offsets in pixels between the view's edges and the drawing area. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        this.offsetLeft = left;
        this.offsetTop = top;
        this.offsetRight = right;
        this.offsetBottom = bottom;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without data the view stays blank, where MPAndroidChart writes its no-data text.
        if (data == null || data.getDataSets() == null) {
            return;
        }
        float left = offsetLeft;
        float top = offsetTop;
        float right = getWidth() - offsetRight;
        float bottom = getHeight() - offsetBottom;
        if (right <= left || bottom <= top) {
            return;
        }
        float span = visibleSpan();
        float firstX = clampViewX(viewX);

        canvas.save();
        canvas.clipRect(left, top, right, bottom);
        for (ILineDataSet set : data.getDataSets()) {
            int count = set.getEntryCount();
            if (count == 0) {
                continue;
            }
            float[] range = yRange(set.getAxisDependency());
            path.reset();
            float radius = dp(set.getCircleRadius());
            circlePaint.setColor(set.getColor());
            for (int i = 0; i < count; i++) {
                Entry entry = set.getEntryForIndex(i);
                float x = span > 0 ? left + (entry.getXIndex() - firstX) / span * (right - left) : (left + right) / 2;
                float y = bottom - (entry.getVal() - range[0]) / (range[1] - range[0]) * (bottom - top);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
                if (radius > 0) {
                    canvas.drawCircle(x, y, radius, circlePaint);
                }
            }
            linePaint.setColor(set.getColor());
            canvas.drawPath(path, linePaint);
        }
        canvas.restore();
    }

    /** The x units between the left and right edges: the visible maximum, or less if the data is shorter. */
    private float visibleSpan() {
        int xCount = data == null || data.getXVals() == null ? 0 : data.getXVals().size();
        return Math.min(visibleXRangeMaximum, Math.max(xCount - 1, 0));
    }

    private float clampViewX(float x) {
        int xCount = data == null || data.getXVals() == null ? 0 : data.getXVals().size();
        float max = Math.max(xCount - 1 - visibleSpan(), 0);
        return Math.max(0, Math.min(x, max));
    }

    /** {min, max} of the data sets on this axis, widened by the axis' top and bottom space. */
    private float[] yRange(YAxis.AxisDependency dependency) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            if (set.getAxisDependency() != dependency) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                float val = set.getEntryForIndex(i).getVal();
                min = Math.min(min, val);
                max = Math.max(max, val);
            }
        }
        if (max - min <= 0) {
            min -= 1;
            max += 1;
        }
        YAxis axis = getAxis(dependency);
        float size = max - min;
        return new float[]{min - size * axis.getSpaceBottom() / 100f, max + size * axis.getSpaceTop() / 100f};
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            lastGesture = ChartTouchListener.ChartGesture.NONE;
            if (gestureListener != null) {
                gestureListener.onChartGestureStart(event, lastGesture);
            }
        }
        gestureDetector.onTouchEvent(event);
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && gestureListener != null) {
            gestureListener.onChartGestureEnd(event, lastGesture);
        }
        return true;
    }

    private class Gestures extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            lastGesture = ChartTouchListener.ChartGesture.SINGLE_TAP;
            if (gestureListener != null) {
                gestureListener.onChartSingleTapped(e);
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            lastGesture = ChartTouchListener.ChartGesture.DOUBLE_TAP;
            if (gestureListener != null) {
                gestureListener.onChartDoubleTapped(e);
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            lastGesture = ChartTouchListener.ChartGesture.LONG_PRESS;
            if (gestureListener != null) {
                gestureListener.onChartLongPressed(e);
            }
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            lastGesture = ChartTouchListener.ChartGesture.FLING;
            if (gestureListener != null) {
                gestureListener.onChartFling(e1, e2, velocityX, velocityY);
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (!dragEnabled || data == null) {
                return false;
            }
            lastGesture = ChartTouchListener.ChartGesture.DRAG;
            float width = getWidth() - offsetLeft - offsetRight;
            float span = visibleSpan();
            if (width > 0 && span > 0) {
                // Dragging to the right brings earlier x indexes into view.
                viewX = clampViewX(clampViewX(viewX) + distanceX / width * span);
                invalidate();
            }
            if (gestureListener != null) {
                gestureListener.onChartTranslate(e2, -distanceX, -distanceY);
            }
            return true;
        }
    }
}
