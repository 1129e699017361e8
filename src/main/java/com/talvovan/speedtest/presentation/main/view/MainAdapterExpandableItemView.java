package com.talvovan.speedtest.presentation.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.mikephil.charting.c.f_2;
import com.github.mikephil.charting.c.g_2;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.i;
import com.github.mikephil.charting.data.j;
import com.github.mikephil.charting.f.b.e_2;
import com.talvovan.speedtest.R;
import com.talvovan.speedtest.domain.model.WifiStats;
import com.talvovan.speedtest.presentation.main.adapter.WifiAdapter;
import com.talvovan.speedtest.support.SpeedFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Card showing the latest download speed and a draggable line chart of down and up speeds across
 * the given WifiStats.
 */
public class MainAdapterExpandableItemView extends RelativeLayout {
    @Bind(R.id.expandable_title) protected TextView title;
    @Bind(R.id.expandable_velocity) protected TextView velocity;
    @Bind(R.id.expandable_chart) protected LineChart chart;

    WifiAdapter.AdapterListener listener;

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

    /**
     * The last element is taken as the latest measurement. An empty list shows a speed of 0 and
     * draws an empty chart.
     */
    public void setItem(List<WifiStats> stats) {
        this.stats = stats;
        float lastDownSpeed = 0;
        if (stats.size() > 0) {
            WifiStats wifiStats = stats.get(stats.size() - 1);
            lastDownSpeed = wifiStats.getDownSpeed();
        }

        title.setText(getContext().getString(R.string.expandable_title));
        velocity.setText(SpeedFormatter.formatSpeed(getContext(), lastDownSpeed));

        drawChart();
    }

    private void drawChart() {
        // Labels look like "05 - 14:30" and use the default locale. getTimestamp is read as
        // milliseconds since the epoch, as Date expects.
        SimpleDateFormat formatter = new SimpleDateFormat("dd - HH:mm", Locale.getDefault());

        List<String> xAxis = new ArrayList<>();
        List<Entry> downEntries = new ArrayList<>();
        List<Entry> upEntries = new ArrayList<>();

        // The list index is the x value of both entries and the position of the matching label,
        // which keeps the three lists aligned.
        for (int i = 0; i < stats.size(); i++) {
            WifiStats wifiStats = stats.get(i);

            // Speeds are divided by 1,048,576, e.g. 3,145,728 becomes 3.
            float downSpeedMB = wifiStats.getDownSpeed() / (1024 * 1024);
            downEntries.add(new Entry(downSpeedMB, i));

            float upSpeedMB = wifiStats.getUpSpeed() / (1024 * 1024);
            upEntries.add(new Entry(upSpeedMB, i));

            xAxis.add(formatter.format(new Date(wifiStats.getTimestamp())));
        }

        j downDataSet = new j(downEntries, "Downstream");
        downDataSet.a(g_2.a_2.LEFT);
        downDataSet.b(getContext().getResources().getColor(R.color.chart_downstream));
        downDataSet.a(0f);

        j upDataSet = new j(upEntries, "Upstream");
        upDataSet.a(g_2.a_2.LEFT);
        upDataSet.b(getContext().getResources().getColor(R.color.chart_upstream));
        upDataSet.a(0f);

        ArrayList<e_2> dataSets = new ArrayList<>();
        dataSets.add(downDataSet);
        dataSets.add(upDataSet);

        i data = new i(xAxis, dataSets);
        data.a(false);
        chart.setData(data);

        // General configuration
        chart.setDescription(null);
        chart.getXAxis().a(f_2.a_2.BOTTOM);
        chart.b(g_2.a_2.LEFT).a(40f);
        chart.b(g_2.a_2.LEFT).b(40f);
        chart.b(g_2.a_2.LEFT).a(6, false);
        chart.getAxisRight().a(false);
        chart.getLegend().a(com.github.mikephil.charting.c.c_2.c_3.ABOVE_CHART_RIGHT);

        //Interactions
        chart.setVisibleXRangeMaximum(6);
        int lastIndex = data.j().size();
        chart.a(lastIndex);
        // Zooming is off and at most six points are visible, so dragging is the only way to reach
        // older points.
        chart.setPinchZoom(false);
        chart.setScaleEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setHighlightPerTapEnabled(false);
        chart.setHighlightPerDragEnabled(true);
        chart.setDragEnabled(true);
        chart.setOnChartGestureListener(new ChartGestureListener(this));

        //General Params, only left and right offsets are set
        chart.b(getResources().getDimensionPixelOffset(R.dimen.graph_left_margin), 0, getResources().getDimensionPixelOffset(R.dimen.graph_right_margin), 0);
        // Redraws once after all settings are applied.
        chart.invalidate();
    }
}
