package com.dalvevan.extend.wifi.app;

import android.net.wifi.ScanResult;

import com.google.android.gms.ads.AdListener;

/**
 * Opens the detail screen only once the interstitial is closed.
 */
class AdClosedListener extends AdListener {
    final MainActivity activity;
    final ScanResult scanResult;

    AdClosedListener(MainActivity activity, ScanResult scanResult) {
        this.activity = activity;
        this.scanResult = scanResult;
    }

    @Override
    public void onAdClosed() {
        // Interstitial advertisement closed, we can go on with the app and open the detail view
        activity.adHelper.prepare();
        activity.openDetail(scanResult);
    }
}
