/*
 * ButterKnife binder for ChartFragment. bind fills the chart and its container from the inflated
 * layout and routes pick-networks clicks through a debouncing listener; unbind clears only the two
 * view fields.
 */
package com.dalvevan.extend.wifi.app.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvevan.extend.wifi.app.R;

public class ChartFragment$$ViewBinder implements ButterKnife.ViewBinder<ChartFragment> {
  /**
   * Each lookup is required, so a layout lacking one of these ids stops binding with an error.
   */
  @Override public void bind(ButterKnife.Finder finder, final ChartFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chart, "field 'mChart'");
    target.mChart = finder.castView(view, R.id.chart, "field 'mChart'");
    view = finder.findRequiredView(source, R.id.chart_connected_layout, "field 'mChartLayout'");
    target.mChartLayout = finder.castView(view, R.id.chart_connected_layout, "field 'mChartLayout'");
    view = finder.findRequiredView(source, R.id.btn_pick_networks, "method 'onBtnPickNetworksClick'");
    view.setOnClickListener(new PickNetworksClickListener(this, target));
  }

  @Override public void unbind(ChartFragment target) {
    target.mChart = null;
    target.mChartLayout = null;
  }
}
