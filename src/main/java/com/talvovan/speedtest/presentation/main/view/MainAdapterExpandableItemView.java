/*
 * Shows a card with the latest download speed and a line chart of download and upload speeds over
 * time. Each constructor inflates the layout and binds the title, speed and chart views. setItem
 * then stores the stats list, fills the text from its last entry and calls drawChart, which turns
 * the same list into two data sets that share time labels by index. The chart starts scrolled to
 * the newest points, with zoom turned off and dragging left on.
 */
package com.talvovan.speedtest.presentation.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.talvovan.speedtest.R;
import com.talvovan.speedtest.domain.model.WifiStats;
import com.talvovan.speedtest.presentation.main.adapter.WifiAdapter;
import com.talvovan.speedtest.support.SpeedFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MainAdapterExpandableItemView extends RelativeLayout {
    @Bind(R.id.expandable_title) protected TextView title;
    @Bind(R.id.expandable_velocity) protected TextView velocity;
    @Bind(R.id.expandable_chart) protected LineChart chart;

    WifiAdapter.AdapterListener listener;

    /**
     * Kept so drawChart can read the list set by setItem; drawChart must not run before setItem.
     */
    List<WifiStats> stats;

    public MainAdapterExpandableItemView(Context context) {
        super(context);
        initViews();
    }

    public MainAdapterExpandableItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MainAdapterExpandableItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews(){
        inflate(getContext(), R.layout.main_expandable_item_view, this);
        ButterKnife.bind(this);
    }

    public void setListener(WifiAdapter.AdapterListener listener) {
        this.listener = listener;
    }

    public void setItem(List<WifiStats> stats) {
        this.stats = stats;
        // Stays 0 for an empty list, so the speed text is formatted from 0.
        float lastDownSpeed = 0;
        if (stats.size() > 0) {
            // The newest reading is taken as the last element, e.g. for three stats the one at
            // index 2.
            WifiStats wifiStats = stats.get(stats.size() - 1);
            lastDownSpeed = wifiStats.getDownSpeed();
        }

        title.setText(getContext().getString(R.string.expandable_title));
        velocity.setText(SpeedFormatter.formatSpeed(getContext(), lastDownSpeed));

        drawChart();
    }

    private void drawChart() {
        SimpleDateFormat formatter = new SimpleDateFormat("dd - HH:mm", Locale.getDefault());

        List<String> xAxis = new ArrayList<>();
        List<Entry> downEntries = new ArrayList<>();
        List<Entry> upEntries = new ArrayList<>();

        for (int i = 0; i < stats.size(); i++) {
            WifiStats wifiStats = stats.get(i);

            // Divides by 1024 * 1024 = 1048576, so a value of 3145728 plots as 3.
            float downSpeedMB = wifiStats.getDownSpeed() / (1024 * 1024);
            // The x index i ties this point to the label added to xAxis at the same index.
            downEntries.add(new Entry(downSpeedMB, i));

            float upSpeedMB = wifiStats.getUpSpeed() / (1024 * 1024);
            upEntries.add(new Entry(upSpeedMB, i));

            xAxis.add(formatter.format(new Date(wifiStats.getTimestamp())));
        }

        // Both sets plot against the left axis, and a circle radius of 0 draws no visible point
        // circles.
        LineDataSet downDataSet = new LineDataSet(downEntries, "Downstream");
        downDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        downDataSet.setColor(getContext().getResources().getColor(R.color.chart_downstream));
        downDataSet.setCircleRadius(0f);

        LineDataSet upDataSet = new LineDataSet(upEntries, "Upstream");
        upDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        upDataSet.setColor(getContext().getResources().getColor(R.color.chart_upstream));
        upDataSet.setCircleRadius(0f);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(downDataSet);
        dataSets.add(upDataSet);

        LineData data = new LineData(xAxis, dataSets);
        data.setDrawValues(false);
        chart.setData(data);

        // General configuration
        chart.setDescription(null);
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        // Leaves 40 percent of the axis range empty above and below the data; the next lines ask
        // for about 6 labels without forcing that count and hide the right axis.
        chart.getAxis(YAxis.AxisDependency.LEFT).setSpaceTop(40f);
        chart.getAxis(YAxis.AxisDependency.LEFT).setSpaceBottom(40f);
        chart.getAxis(YAxis.AxisDependency.LEFT).setLabelCount(6, false);
        chart.getAxisRight().setEnabled(false);
        chart.getLegend().setPosition(com.github.mikephil.charting.components.Legend.LegendPosition.ABOVE_CHART_RIGHT);

        //Interactions
        chart.setVisibleXRangeMaximum(6);
        // With the visible range capped at 6 x values, moving to the label count scrolls to the
        // end; for 10 stats the view moves to x 10, showing roughly the last six points.
        int lastIndex = data.getXVals().size();
        chart.moveViewToX(lastIndex);
        // Zooming and tap highlighting are off while dragging and drag highlighting stay on, so
        // the user pans through the history rather than zooming.
        chart.setPinchZoom(false);
        chart.setScaleEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setHighlightPerTapEnabled(false);
        chart.setHighlightPerDragEnabled(true);
        chart.setDragEnabled(true);
        chart.setOnChartGestureListener(new ChartGestureListener(this));

        //General Params, only left and right offsets are set
        chart.setViewPortOffsets(getResources().getDimensionPixelOffset(R.dimen.graph_left_margin), 0, getResources().getDimensionPixelOffset(R.dimen.graph_right_margin), 0);
        // Forces a redraw so the new data and settings show at once.
        chart.invalidate();
    }
}
