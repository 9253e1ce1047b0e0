// Local stand-in for MPAndroidChart, not the library itself: bars are kept and drawn plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Keeps its BarData and draws one rectangle per entry, each data set in one colour (the data set's
 * colour at the set's index).
 */
public class BarChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint();
    private BarData data;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    public BarData getBarData() {
        return data;
    }

    public void groupBars(float fromX, float groupSpace, float barSpace) {
        data.groupBars(fromX, groupSpace, barSpace);
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    // Animation, zoom and the grid background are not part of this stand-in.
    public void animateY(int durationMillis) {
    }

    public void setScaleMinima(float scaleX, float scaleY) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        float halfBar = data.getBarWidth() / 2f;
        float minX = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float maxY = 0f;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry entry : set.getEntries()) {
                minX = Math.min(minX, entry.getX() - halfBar);
                maxX = Math.max(maxX, entry.getX() + halfBar);
                maxY = Math.max(maxY, entry.getY());
            }
        }
        if (minX > maxX) {
            return;
        }
        // These only widen the x range, where MPAndroidChart takes a set minimum or maximum as the
        // axis bound even when bars lie outside it.
        if (xAxis.getAxisMinimum() != null) {
            minX = Math.min(minX, xAxis.getAxisMinimum());
        }
        if (xAxis.getAxisMaximum() != null) {
            maxX = Math.max(maxX, xAxis.getAxisMaximum());
        }
        maxY = maxY * (1f + axisLeft.getSpaceTop() / 100f);
        if (maxY <= 0f) {
            maxY = 1f;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float scaleX = width / Math.max(maxX - minX, 1e-6f);
        float bottom = getPaddingTop() + height;
        for (int i = 0; i < data.getDataSets().size(); i++) {
            BarDataSet set = data.getDataSets().get(i);
            int[] colors = set.getColors();
            // Each set gets one colour, picked by the set's index, where MPAndroidChart cycles a
            // set's colours over its entries.
            paint.setColor(colors[i % colors.length]);
            for (BarEntry entry : set.getEntries()) {
                float left = getPaddingLeft() + (entry.getX() - halfBar - minX) * scaleX;
                float right = getPaddingLeft() + (entry.getX() + halfBar - minX) * scaleX;
                // Negative values give zero-height bars because the y range always starts at zero,
                // where MPAndroidChart draws them below zero.
                float top = bottom - Math.max(entry.getY(), 0f) / maxY * height;
                canvas.drawRect(left, top, right, bottom, paint);
            }
        }
    }
}
