/*
 * Receives each scan batch; ScanReceiver passes an empty list rather than null.
 */
package com.dalvevan.extend.wifi.app.analyzer;

import android.net.wifi.ScanResult;

import java.util.List;

public interface ScanResultsCallback {
    void receiveResults(List<ScanResult> results);
}
