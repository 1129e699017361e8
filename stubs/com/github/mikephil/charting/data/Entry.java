// Stand-in for MPAndroidChart 2.2.x (com.github.mikephil.charting), which is not served here.
// Written from the app's callers: Entry(float, int); the getters are read by the stand-in LineChart.
package com.github.mikephil.charting.data;

/** One point: a y value at an x index. */
public class Entry {

    private final float val;
    private final int xIndex;

    public Entry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return val;
    }

    public int getXIndex() {
        return xIndex;
    }
}
