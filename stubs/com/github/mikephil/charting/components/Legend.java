// Local stand-in for MPAndroidChart, not the library itself: bars are kept and drawn plainly.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    // No legend is drawn by this stand-in.
    public void setWordWrapEnabled(boolean enabled) {
    }
}
