/*
 * Forwards a debounced click on the pick-networks button to ChartFragment.onBtnPickNetworksClick,
 * which opens the dialog for choosing the charted networks.
 */
package com.dalvevan.extend.wifi.app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PickNetworksClickListener extends DebouncingOnClickListener {
    final ChartFragment fragment;
    final ChartFragment$$ViewBinder binder;

    PickNetworksClickListener(final ChartFragment$$ViewBinder binder, final ChartFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(final View view) {
        fragment.onBtnPickNetworksClick(view);
    }
}
