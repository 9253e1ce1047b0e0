// Local stand-in for MPAndroidChart, not the library itself: bars are kept and drawn plainly.
package com.github.mikephil.charting.utils;

public final class ColorTemplate {

    public static final int[] COLORFUL_COLORS = {
            0xFF1E88E5, 0xFFE53935, 0xFF43A047, 0xFFFB8C00, 0xFF8E24AA
    };

    private ColorTemplate() {
    }
}
