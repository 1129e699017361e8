// Stand-in for MPAndroidChart 2.2.x (com.github.mikephil.charting), which is not served here.
// Written from the app's callers (setSpaceTop, setSpaceBottom, setLabelCount, setEnabled); the
// values are kept, and the stand-in LineChart reads the two spaces to scale its lines.
package com.github.mikephil.charting.components;

public class YAxis {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency axisDependency;
    private float spaceTop = 10f;
    private float spaceBottom = 10f;
    private int labelCount = 6;
    private boolean forceLabels;
    private boolean enabled = true;

    public YAxis(AxisDependency axisDependency) {
        this.axisDependency = axisDependency;
    }

    /** Space above the largest value, in percent of the value range. */
    public void setSpaceTop(float percent) {
        this.spaceTop = percent;
    }

    /** Space below the smallest value, in percent of the value range. */
    public void setSpaceBottom(float percent) {
        this.spaceBottom = percent;
    }

    public float getSpaceTop() {
        return spaceTop;
    }

    public float getSpaceBottom() {
        return spaceBottom;
    }

    /**
     * Both values are only stored; MPAndroidChart draws that many labels.
     */
    public void setLabelCount(int count, boolean force) {
        this.labelCount = count;
        this.forceLabels = force;
    }

    /**
     * Stored only; MPAndroidChart hides a disabled axis and its labels.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
