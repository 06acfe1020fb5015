package com.dalvevan.extend.wifi.app.fragments;

import android.net.wifi.ScanResult;

/**
 * Subscriber for scan results
 */
public interface ScanResultListener extends WifiHost {
    /**
     * Takes a single result, so several results mean several calls.
     */
    void onResult(ScanResult result);
}
