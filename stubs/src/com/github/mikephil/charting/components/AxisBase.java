/*
 * Keeps only the colour and the grid-line and label switches.
 */
package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart v2: what LineChart needs to draw an axis.
 */
public abstract class AxisBase {
    private int textColor = 0xFF000000;
    private boolean drawGridLines = true;
    private boolean drawLabels = true;

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }
}
