// Local stand-in for MPAndroidChart, not the library itself: bars are kept and drawn plainly.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
