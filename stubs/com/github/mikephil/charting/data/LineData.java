// Stand-in for MPAndroidChart 2.2.x (com.github.mikephil.charting), which is not served here.
// Written from the app's callers: LineData(List<String>, List<ILineDataSet>), setDrawValues,
// getXVals; getDataSets is read by the stand-in LineChart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/** The x labels (one per x index) and the data sets of a LineChart. */
public class LineData {

    private final List<String> xVals;
    private final List<ILineDataSet> dataSets;
    private boolean drawValues = true;

    public LineData(List<String> xVals, List<ILineDataSet> dataSets) {
        this.xVals = xVals;
        this.dataSets = dataSets;
    }

    /**
     * Stored only; MPAndroidChart applies it to every data set's value labels.
     */
    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public List<ILineDataSet> getDataSets() {
        return dataSets;
    }
}
