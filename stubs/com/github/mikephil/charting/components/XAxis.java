// Stand-in for MPAndroidChart 2.2.x (com.github.mikephil.charting), which is not served here.
// Written from the app's callers: setPosition(XAxisPosition.BOTTOM); the value is kept.
package com.github.mikephil.charting.components;

public class XAxis {

    public enum XAxisPosition {
        BOTTOM
    }

    private XAxisPosition position = XAxisPosition.BOTTOM;

    /**
     * Stored only; MPAndroidChart places the axis labels by it.
     */
    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
