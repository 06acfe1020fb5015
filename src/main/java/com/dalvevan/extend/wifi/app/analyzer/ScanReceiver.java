/*
 * Handles the scan-results broadcast by passing the results, or an empty list for null, to the
 * callback, then posts the next ScanRunnable after scanInterval to keep the scan loop going.
 */
package com.dalvevan.extend.wifi.app.analyzer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;

import java.util.ArrayList;
import java.util.List;

class ScanReceiver extends BroadcastReceiver {
    final WifiScanController owner;

    ScanReceiver(WifiScanController owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (owner.wifiManager != null) {
            List<ScanResult> results = owner.wifiManager.getScanResults();
            owner.callback.receiveResults(results == null ? new ArrayList<ScanResult>() : results);
            owner.handler.postDelayed(owner.scanRunnable, owner.scanInterval);
        }
    }
}
