/*
 * Posted after each batch of results; it asks for a new scan unless the controller's manager has
 * been released.
 */
package com.dalvevan.extend.wifi.app.analyzer;

class ScanRunnable implements Runnable {
    final WifiScanController owner;

    ScanRunnable(WifiScanController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.wifiManager != null) {
            owner.wifiManager.startScan();
        }
    }
}
