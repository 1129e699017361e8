// Stand-in for MPAndroidChart 2.2.x (com.github.mikephil.charting), which is not served here.
// Written from the app's callers: setPosition(LegendPosition.ABOVE_CHART_RIGHT); the value is kept.
package com.github.mikephil.charting.components;

public class Legend {

    public enum LegendPosition {
        ABOVE_CHART_RIGHT
    }

    private LegendPosition position = LegendPosition.ABOVE_CHART_RIGHT;

    /**
     * Stored only; unlike MPAndroidChart, nothing here reads it.
     */
    public void setPosition(LegendPosition position) {
        this.position = position;
    }
}
