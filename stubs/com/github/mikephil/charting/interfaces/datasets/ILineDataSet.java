// Stand-in for MPAndroidChart 2.2.x (com.github.mikephil.charting), which is not served here.
// The app only uses it as the element type of LineData's data sets; the getters are what the
// stand-in LineChart reads to draw.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet {

    int getEntryCount();

    Entry getEntryForIndex(int index);

    int getColor();

    /** Circle radius in dp; 0 draws no circles. */
    float getCircleRadius();

    YAxis.AxisDependency getAxisDependency();
}
