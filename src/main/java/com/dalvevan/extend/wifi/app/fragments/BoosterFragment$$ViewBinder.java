/*
 * Connects BoosterFragment to its inflated layout through ButterKnife. bind looks up each required
 * view by id and casts it into the matching fragment field. It also gives the boost and connect
 * buttons debouncing listeners that call back into the fragment. unbind clears those fields again.
 * The quoted strings only describe the field or method in the error the finder raises when a view
 * is missing.
 */
package com.dalvevan.extend.wifi.app.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvevan.extend.wifi.app.R;

public class BoosterFragment$$ViewBinder implements ButterKnife.ViewBinder<BoosterFragment> {
  /**
   * source is the inflated root that ButterKnife.bind receives in onCreateView. Every lookup here
   * is required, so a layout lacking any of these ids stops binding with an error.
   */
  @Override public void bind(ButterKnife.Finder finder, final BoosterFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.current_network, "field 'mTxCurrentNetwork'");
    target.mTxCurrentNetwork = finder.castView(view, R.id.current_network, "field 'mTxCurrentNetwork'");
    view = finder.findRequiredView(source, R.id.wifi_strength, "field 'mTxWifiStrength'");
    target.mTxWifiStrength = finder.castView(view, R.id.wifi_strength, "field 'mTxWifiStrength'");
    view = finder.findRequiredView(source, R.id.donut_progress, "field 'mDonut'");
    target.mDonut = finder.castView(view, R.id.donut_progress, "field 'mDonut'");
    view = finder.findRequiredView(source, R.id.img_no_wifi, "field 'mImgNoWifi'");
    target.mImgNoWifi = finder.castView(view, R.id.img_no_wifi, "field 'mImgNoWifi'");
    view = finder.findRequiredView(source, R.id.layout_connected, "field 'mLayoutConnected'");
    target.mLayoutConnected = finder.castView(view, R.id.layout_connected, "field 'mLayoutConnected'");
    view = finder.findRequiredView(source, R.id.layout_not_connected, "field 'mLayoutNotConnected'");
    target.mLayoutNotConnected = finder.castView(view, R.id.layout_not_connected, "field 'mLayoutNotConnected'");
    view = finder.findRequiredView(source, R.id.btn_boost, "method 'boost'");
    view.setOnClickListener(new BoostClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_connect, "method 'connectToWifi'");
    view.setOnClickListener(new ConnectClickListener(this, target));
  }

  /**
   * Only the seven view fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(BoosterFragment target) {
    target.mRecyclerView = null;
    target.mTxCurrentNetwork = null;
    target.mTxWifiStrength = null;
    target.mDonut = null;
    target.mImgNoWifi = null;
    target.mLayoutConnected = null;
    target.mLayoutNotConnected = null;
  }
}
