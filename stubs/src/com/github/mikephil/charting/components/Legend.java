package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart v2: the legend, which LineChart writes as one wrapped row of labels.
 */
public class Legend {
    private boolean wordWrap;

    public void setWordWrapEnabled(boolean enabled) {
        wordWrap = enabled;
    }

    public boolean isWordWrapEnabled() {
        return wordWrap;
    }
}
