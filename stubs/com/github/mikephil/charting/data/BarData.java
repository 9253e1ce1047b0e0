// Local stand-in for MPAndroidChart, not the library itself: bars are kept and drawn plainly.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class BarData {

    private final List<BarDataSet> dataSets;
    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public List<BarDataSet> getDataSets() {
        return dataSets;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public float getBarWidth() {
        return barWidth;
    }

    /** Width on the x axis of one group: a bar and a bar space per data set, then the group space. */
    public float getGroupWidth(float groupSpace, float barSpace) {
        return dataSets.size() * (barWidth + barSpace) + groupSpace;
    }

    /**
     * Puts the i-th entry of every data set side by side in group i, the groups starting at fromX;
     * each entry's x becomes the centre of its bar.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        float groupWidth = getGroupWidth(groupSpace, barSpace);
        for (int set = 0; set < dataSets.size(); set++) {
            List<BarEntry> entries = dataSets.get(set).getEntries();
            for (int i = 0; i < entries.size(); i++) {
                float x = fromX + i * groupWidth + groupSpace / 2f
                        + set * (barWidth + barSpace) + barSpace / 2f + barWidth / 2f;
                entries.get(i).setX(x);
            }
        }
    }
}
