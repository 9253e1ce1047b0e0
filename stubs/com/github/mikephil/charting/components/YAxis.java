// Local stand-in for MPAndroidChart, not the library itself: bars are kept and drawn plainly.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT
    }

    private float spaceTop;

    /** Room above the tallest bar, in percent of its height. */
    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    public float getSpaceTop() {
        return spaceTop;
    }
}
