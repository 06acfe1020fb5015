/*
 * Draws nothing for the X axis or the right axis and does nothing on touch, where MPAndroidChart
 * draws labels for both axes and zooms and drags.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * Stand-in for MPAndroidChart v2's LineChart (not served by any registry): keeps the LineData it is
 * given and draws each data set as a plain line in its colour, under a legend of the set labels,
 * beside a few left-axis labels made through the axis' formatter. It never highlights.
 */
public class LineChart extends View {
    private static final int LABEL_COUNT = 4;

    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String description = "";
    private LineData data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public Legend getLegend() {
        return legend;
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

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public LineData getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data this stub draws nothing, where MPAndroidChart writes its no-data text.
        if (data == null) {
            return;
        }
        float lineHeight = paint.getTextSize() * 1.2f;
        float left = getPaddingLeft() + (axisLeft.isDrawLabelsEnabled() ? paint.measureText("-100 ") : 0);
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop() + drawLegend(canvas, lineHeight) + lineHeight;
        float bottom = getHeight() - getPaddingBottom() - lineHeight;

        float maxValue = 1;
        int maxIndex = Math.max(1, data.getXVals().size() - 1);
        for (LineDataSet set : data.getDataSets()) {
            for (Entry entry : set.getYVals()) {
                maxValue = Math.max(maxValue, entry.getVal());
                maxIndex = Math.max(maxIndex, entry.getXIndex());
            }
        }

        paint.setColor(axisLeft.getTextColor());
        for (int i = 0; i <= LABEL_COUNT; i++) {
            float y = bottom - (bottom - top) * i / LABEL_COUNT;
            if (axisLeft.isDrawLabelsEnabled()) {
                canvas.drawText(axisLeft.getFormattedLabel(maxValue * i / LABEL_COUNT), getPaddingLeft(), y, paint);
            }
            if (axisLeft.isDrawGridLinesEnabled()) {
                // Grid lines take the axis text colour here, while MPAndroidChart gives grid lines
                // their own colour.
                canvas.drawLine(left, y, right, y, paint);
            }
        }
        canvas.drawText(description, right - paint.measureText(description), getHeight() - getPaddingBottom(), paint);

        for (LineDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            List<Entry> entries = set.getYVals();
            for (int i = 1; i < entries.size(); i++) {
                Entry from = entries.get(i - 1);
                Entry to = entries.get(i);
                canvas.drawLine(left + (right - left) * from.getXIndex() / maxIndex,
                        bottom - (bottom - top) * from.getVal() / maxValue,
                        left + (right - left) * to.getXIndex() / maxIndex,
                        bottom - (bottom - top) * to.getVal() / maxValue, paint);
            }
        }
    }

    /**
     * Writes each set's label in its colour along the top, onto further rows when word wrap is on,
     * and returns the height used.
     */
    private float drawLegend(Canvas canvas, float lineHeight) {
        float x = getPaddingLeft();
        float y = getPaddingTop() + lineHeight;
        for (LineDataSet set : data.getDataSets()) {
            float width = paint.measureText(set.getLabel() + "  ");
            if (legend.isWordWrapEnabled() && x > getPaddingLeft() && x + width > getWidth() - getPaddingRight()) {
                x = getPaddingLeft();
                y += lineHeight;
            }
            paint.setColor(set.getColor());
            // Only the label is drawn, with no colour square before it as in MPAndroidChart's
            // default legend.
            canvas.drawText(set.getLabel(), x, y, paint);
            x += width;
        }
        return y - getPaddingTop();
    }
}
