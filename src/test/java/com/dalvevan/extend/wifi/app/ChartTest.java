/*
 * Checks the Signals tab, page 2, where each scanned network gets one line in a LineChart labelled
 * with its SSID. The first test feeds two scans and reads the last point of each line and the axis
 * label format. The second picks networks through a multi-choice dialog and checks that the choice
 * reaches the chart and is stored in shared preferences.
 */
package com.dalvevan.extend.wifi.app;

import static com.dalvevan.extend.wifi.app.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChartTest {
    /**
     * Sorts the data set labels by natural order so the comparison does not depend on the order in
     * which the chart keeps its lines.
     */
    private static List<String> labels(LineChart chart) {
        List<String> labels = new ArrayList<>();
        for (LineDataSet set : chart.getData().getDataSets()) {
            labels.add(set.getLabel());
        }
        labels.sort(null);
        return labels;
    }

    @Test
    public void signalsTabChartsEachNetworksHistory() {
        scanResults(network("Home", "00:11:22:33:44:02", -55, 2437), network("Cafe", "00:11:22:33:44:01", -80, 5180));
        MainActivity activity = startMain();
        selectTab(activity, 2);
        advance(700);
        // Each 700 ms step lets one more scan be recorded; Cafe is left out of this second scan.
        scanResults(network("Home", "00:11:22:33:44:02", -60, 2437));
        advance(700);

        LineChart chart = page(activity, 2).findViewById(R.id.chart);
        assertEquals(Arrays.asList("Cafe", "Home"), labels(chart));
        for (LineDataSet set : chart.getData().getDataSets()) {
            List<Entry> entries = set.getYVals();
            Entry last = entries.get(entries.size() - 1);
            // Home's last point is 40, that is -60 dBm plus 100; Cafe, missing from the latest
            // scan, gets 0 rather than losing its line.
            assertEquals(set.getLabel().equals("Home") ? 40f : 0f, last.getVal(), 0f);
        }
        // The axis shows dBm again: 40.7 is labelled -60, not a rounded -59.
        assertEquals("-60", chart.getAxisLeft().getFormattedLabel(40.7f));
    }

    @Test
    public void pickedNetworksAloneAreCharted() {
        scanResults(network("Home", "00:11:22:33:44:02", -55, 2437), network("Cafe", "00:11:22:33:44:01", -80, 5180));
        MainActivity activity = startMain();
        selectTab(activity, 2);
        click(page(activity, 2).findViewById(R.id.btn_pick_networks));

        MaterialDialog dialog = latestDialog();
        assertEquals("Networks to show", latestDialogTitle());
        // Looks Home up by name so the test does not depend on the item order in the dialog.
        int home = dialog.getItems().indexOf("Home");
        dialog.setSelectedIndices(new Integer[] {home});
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        advance(700);

        assertEquals(Arrays.asList("Home"), labels(page(activity, 2).findViewById(R.id.chart)));
        // The key is SSID@BSSID after the prefix; the default of true makes the test fail unless
        // false was actually written.
        assertFalse(activity.getSharedPreferences("wifi_booster_analyzer_prefs", Context.MODE_PRIVATE)
                .getBoolean("network_Cafe@00:11:22:33:44:01", true));
    }
}
