/*
 * Forwards a debounced click on the connect button to BoosterFragment.connectToWifi, which enables
 * Wi-Fi and opens the system Wi-Fi settings.
 */
package com.dalvevan.extend.wifi.app.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConnectClickListener extends DebouncingOnClickListener {
    final BoosterFragment fragment;
    final BoosterFragment$$ViewBinder binder;

    ConnectClickListener(final BoosterFragment$$ViewBinder binder,
            final BoosterFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(final View view) {
        fragment.connectToWifi(view);
    }
}
