// Local stand-in for MPAndroidChart, not the library itself: bars are kept and drawn plainly.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    // Labels are not drawn by this stand-in.
    public void setLabelRotationAngle(float angle) {
    }

    public void setPosition(XAxisPosition position) {
    }
}
