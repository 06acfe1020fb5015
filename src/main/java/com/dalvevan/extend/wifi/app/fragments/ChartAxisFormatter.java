package com.dalvevan.extend.wifi.app.fragments;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;

/**
 * Formatter for the values on the chart's Y axis.
 * The values on the chart are stored shifted by 100,
 * the shift is removed in this formatter.
 */
class ChartAxisFormatter implements YAxisValueFormatter {

    final ChartFragment fragment;

    ChartAxisFormatter(ChartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String getFormattedValue(float value, YAxis yAxis) {
        // The cast truncates toward zero before the shift is removed, so a stored 35.7 is shown as
        // -65.
        return String.valueOf((int) value - 100);
    }
}
