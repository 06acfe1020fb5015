/*
 * Connects WifiDetailActivity's six view fields to the layout: bind looks each one up by id as a
 * required view and casts it to the field's type, and unbind sets all six back to null.
 */
package com.dalvevan.extend.wifi.app;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class WifiDetailActivity$$ViewBinder implements ViewBinder<WifiDetailActivity> {
    @Override
    public void bind(Finder finder, final WifiDetailActivity target, Object source) {
        View view;
        // Each description string names its field in the error raised when the view is missing or
        // has the wrong type.
        view = finder.findRequiredView(source, R.id.donut_progress, "field 'mDonut'");
        target.mDonut = finder.castView(view, R.id.donut_progress, "field 'mDonut'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.wifi_strength, "field 'mTxPercentage'");
        target.mTxPercentage = finder.castView(view, R.id.wifi_strength, "field 'mTxPercentage'");
        view = finder.findRequiredView(source, R.id.wifi_strength_dbm, "field 'mTxDBm'");
        target.mTxDBm = finder.castView(view, R.id.wifi_strength_dbm, "field 'mTxDBm'");
        view = finder.findRequiredView(source, R.id.network_lost, "field 'mTxNetworkLost'");
        target.mTxNetworkLost = finder.castView(view, R.id.network_lost, "field 'mTxNetworkLost'");
        // The donut layout and the network-lost text are the two views that setConnected shows and
        // hides opposite to each other.
        view = finder.findRequiredView(source, R.id.donut_layout, "field 'mDonutLayout'");
        target.mDonutLayout = finder.castView(view, R.id.donut_layout, "field 'mDonutLayout'");
    }

    @Override
    public void unbind(WifiDetailActivity target) {
        // Nulling the fields drops the activity's references to the views.
        target.mDonut = null;
        target.mRecyclerView = null;
        target.mTxPercentage = null;
        target.mTxDBm = null;
        target.mTxNetworkLost = null;
        target.mDonutLayout = null;
    }
}
