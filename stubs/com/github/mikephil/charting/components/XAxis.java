// Stand-in for MPAndroidChart 2.2.x (com.github.mikephil.charting), which is not served here.
// Written from the app's callers: setPosition(XAxisPosition.BOTTOM), accepted and ignored.
package com.github.mikephil.charting.components;

public class XAxis {

    public enum XAxisPosition {
        BOTTOM
    }

    public void setPosition(XAxisPosition position) {
    }
}
