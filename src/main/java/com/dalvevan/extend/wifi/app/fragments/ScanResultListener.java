package com.dalvevan.extend.wifi.app.fragments;

import android.net.wifi.ScanResult;

/**
 * Receives the network that the user taps in the list.
 */
public interface ScanResultListener extends WifiHost {
    /**
     * Called once per tap, with the tapped row's result.
     */
    void onNetworkSelected(ScanResult result);
}
