package com.dalvevan.extend.wifi.app.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Refreshes the fragment's connection views on each network state broadcast.
 */
class WifiStateReceiver extends BroadcastReceiver {
    final BoosterFragment fragment;

    WifiStateReceiver(final BoosterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.refreshConnectionState();
    }
}
