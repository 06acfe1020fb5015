package com.dalvevan.extend.wifi.app;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.github.lzyzsd.circleprogress.DonutProgress;

/**
 * Resolves the six views the detail screen uses by id. Each lookup fails with a message naming the
 * field if its view is missing or has the wrong type. All six must exist in the layout.
 */
public class WifiDetailActivity$$ViewBinder implements ViewBinder<WifiDetailActivity> {
    @Override
    public void bind(Finder finder, final WifiDetailActivity target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.donut_progress, "field 'mDonut'");
        target.mDonut = (DonutProgress) finder.castView(view, R.id.donut_progress, "field 'mDonut'");
        view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.wifi_strength, "field 'mTxPercentage'");
        target.mTxPercentage = (TextView) finder.castView(view, R.id.wifi_strength, "field 'mTxPercentage'");
        view = (View) finder.findRequiredView(source, R.id.wifi_strength_dbm, "field 'mTxDBm'");
        target.mTxDBm = (TextView) finder.castView(view, R.id.wifi_strength_dbm, "field 'mTxDBm'");
        view = (View) finder.findRequiredView(source, R.id.network_lost, "field 'mTxNetworkLost'");
        target.mTxNetworkLost = (TextView) finder.castView(view, R.id.network_lost, "field 'mTxNetworkLost'");
        view = (View) finder.findRequiredView(source, R.id.donut_layout, "field 'mDonutLayout'");
        target.mDonutLayout = (RelativeLayout) finder.castView(view, R.id.donut_layout, "field 'mDonutLayout'");
    }

    @Override
    public void unbind(WifiDetailActivity target) {
        // Clears every bound view reference so none of them keep the layout alive after unbinding.
        target.mDonut = null;
        target.mRecyclerView = null;
        target.mTxPercentage = null;
        target.mTxDBm = null;
        target.mTxNetworkLost = null;
        target.mDonutLayout = null;
    }
}
