package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart v2: the X axis.
 */
public class XAxis extends AxisBase {
}
