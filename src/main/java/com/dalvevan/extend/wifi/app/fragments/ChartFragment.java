/*
 * Draws a line chart of signal history with one line per network the user has enabled, and lets
 * the user choose those networks in a multi-choice dialog. The hosting context, cast to
 * WifiComponentProvider in onAttach, supplies the scan history and the WifiManager that the
 * warning controller reads through FragmentWifiProvider. showNetworkData rebuilds every data set
 * from a ScanHistory and advances that history's scan index. Chart building and the picker both
 * read the enabled networks from PreferenceStore.
 */
package com.dalvevan.extend.wifi.app.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dalvevan.extend.wifi.app.R;
import com.dalvevan.extend.wifi.app.analyzer.NetworkHistory;
import com.dalvevan.extend.wifi.app.analyzer.PreferenceStore;
import com.dalvevan.extend.wifi.app.analyzer.ScanHistory;
import com.dalvevan.extend.wifi.app.analyzer.UiUtils;
import com.dalvevan.extend.wifi.app.analyzer.WifiWarningController;
import com.crashlytics.android.Crashlytics;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.Map;

public class ChartFragment extends Fragment {

    @Bind(R.id.chart)
    LineChart mChart;
    @Bind(R.id.chart_connected_layout)
    RelativeLayout mChartLayout;
    PreferenceStore networkPreferences;
    /**
     * Set in onAttach and cleared in onDetach. FragmentWifiProvider and the picker read it.
     */
    WifiComponentProvider listener;

    private WifiWarningController warningController;
    /**
     * Twelve line colors, handed out in order to the visible data sets by pickColor.
     */
    private int[] lineColors = new int[] {
            Color.parseColor("#6639b6"), Color.parseColor("#8ac249"), Color.parseColor("#f34235"),
            Color.parseColor("#2095f2"), Color.parseColor("#feea3a"), Color.parseColor("#00bbd3"),
            Color.parseColor("#785447"), Color.parseColor("#ccdb38"), Color.parseColor("#3e50b4"),
            Color.parseColor("#fec006"), Color.parseColor("#e81d62"), Color.parseColor("#fe9700")
    };

    public static ChartFragment newInstance() {
        ChartFragment fragment = new ChartFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_chart, container, false);
        ButterKnife.bind(this, view);
        networkPreferences = new PreferenceStore(getContext());
        // The warning controller gets the root view, the chart container and a provider that
        // reaches the host's WifiManager.
        warningController = new WifiWarningController(view, mChartLayout, new FragmentWifiProvider(this));

        setupChart();
        return view;
    }

    private void setupChart() {
        final Legend legend = mChart.getLegend();
        legend.setWordWrapEnabled(true);

        mChart.setDescription("");
        mChart.setHighlightPerTapEnabled(false);
        mChart.setHighlightPerDragEnabled(false);

        int color = UiUtils.getColorCompat(R.color.textSecondary, getContext());
        mChart.getAxisLeft().setTextColor(color);
        mChart.getXAxis().setTextColor(color);

        mChart.getAxisLeft().setDrawGridLines(true);
        mChart.getAxisRight().setDrawGridLines(false);
        mChart.getXAxis().setDrawGridLines(false);

        // With the right axis unlabeled, values are read off the left axis, whose numbers pass
        // through ChartAxisFormatter.
        mChart.getAxisRight().setDrawLabels(false);
        mChart.getAxisLeft().setValueFormatter(new ChartAxisFormatter(this));
    }

    /**
     * Marks that networks are present, then replaces the chart data and redraws. If building
     * fails, the exception is printed and logged to Crashlytics instead of reaching the caller.
     */
    public void showNetworkData(final ScanHistory scanHistory) {
        warningController.setNoNetworks(false);
        try {
            final LineData data = new LineData(scanHistory.getHistory(), buildDataSets(scanHistory));
            mChart.setData(data);
            mChart.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.getInstance().core.log("error2");
            Crashlytics.logException(e);
        }
    }

    /**
     * Walks every network in the history and updates each one, shown or not, but makes a data set
     * only for the enabled ones. colorIndex counts only the added sets, so colors follow position
     * among the visible lines: with networks A (hidden), B and C, B gets color 0 and C gets color
     * 1. The scan index advances once per call, after all networks are updated.
     */
    private ArrayList<LineDataSet> buildDataSets(final ScanHistory scanHistory) {
        final ArrayList<LineDataSet> dataSets = new ArrayList<>();
        int colorIndex = 0;

        for (Map.Entry<String, NetworkHistory> entry : scanHistory.getNetworks()) {

            scanHistory.updateNetwork(entry);
            // only add the data set if it is enabled for viewing
            if (networkPreferences.isNetworkEnabled(entry.getKey())) {
                dataSets.add(createDataSet(entry.getValue(), colorIndex));
                colorIndex++;
            }
        }
        scanHistory.incrementScanIndex();
        return dataSets;
    }

    private LineDataSet createDataSet(final NetworkHistory history, final int colorIndex) {
        final LineDataSet dataSet = new LineDataSet(history.entries, history.ssid);
        dataSet.setDrawValues(false);
        dataSet.setDrawCircles(false);
        dataSet.setColor(pickColor(colorIndex));
        return dataSet;
    }

    /**
     * Expects a non-negative index and subtracts the palette length until it fits: with twelve
     * colors, index 13 becomes 1 and index 25 becomes 1 as well.
     */
    private int pickColor(int index) {
        // wrap around the palette
        while (index >= lineColors.length) {
            index -= lineColors.length;
        }
        return lineColors[index];
    }

    /**
     * Builds three parallel views of the history for the picker: display names, network keys and
     * the positions of the networks already enabled. The arrays are sized by getNetworkCount, so
     * getNetworks must yield exactly that many entries.
     */
    @OnClick(R.id.btn_pick_networks)
    public void onBtnPickNetworksClick(View view) {
        final ScanHistory history = listener.getScanHistory();
        final ArrayList<Integer> checkedItems = new ArrayList<>();
        final String[] items = new String[history.getNetworkCount()];
        final String[] keys = new String[history.getNetworkCount()];
        int index = 0;

        for (Map.Entry<String, NetworkHistory> entry : history.getNetworks()) {
            items[index] = entry.getValue().ssid;
            keys[index] = entry.getKey();
            if (networkPreferences.isNetworkEnabled(entry.getKey())) {
                checkedItems.add(index);
            }
            index += 1;
        }
        showNetworkPicker(items, keys, checkedItems);
    }

    /**
     * The checked positions become an Integer array that preselects the enabled networks.
     * MultiChoiceListener receives keys, whose order matches dialogItems.
     */
    private void showNetworkPicker(String[] dialogItems, final String[] keys,
            ArrayList<Integer> checkedItems) {
        final Integer[] checked = checkedItems.toArray(new Integer[checkedItems.size()]);

        new MaterialDialog.Builder(getContext())
                .title(R.string.dlg_pick_networks_title)
                .items(dialogItems)
                .itemsCallbackMultiChoice(checked, new MultiChoiceListener(this, keys))
                .positiveText(R.string.dlg_ok)
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-evaluates the warning state on every resume, using the current activity.
        warningController.refresh(getActivity());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.listener = (WifiComponentProvider) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }
}
