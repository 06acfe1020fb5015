/*
 * Runs repeated Wi-Fi scans: startScanning registers ScanReceiver and starts a scan, each results
 * broadcast posts ScanRunnable after scanInterval, and that runnable starts the next scan.
 * stopScanning breaks the loop by unregistering the receiver and removing any posted runnable.
 * Package-private fields let those two helpers read the manager, handler, callback and interval.
 */
package com.dalvevan.extend.wifi.app.analyzer;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;

public class WifiScanController {

    /**
     * True while a toggle is waiting on the location permission request.
     */
    private boolean pending = false;

    /**
     * A Handler built with no arguments binds to the creating thread's Looper, so the controller
     * must be created on a thread that has one, such as the main thread.
     */
    final Handler handler = new Handler();

    final Runnable scanRunnable = new ScanRunnable(this);
    private final BroadcastReceiver scanReceiver = new ScanReceiver(this);

    final long scanInterval;
    final ScanResultsCallback callback;

    WifiManager wifiManager = null;

    public WifiScanController(long scanInterval, ScanResultsCallback callback) {
        this.scanInterval = scanInterval;
        this.callback = callback;
    }
    
    public WifiManager getWifiManager() {
        return wifiManager;
    }

    public void toggleScan(AppCompatActivity activity) {
        if (wifiManager == null) {
            wifiManager = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
        }

        if (!pending) {
            pending = true;
            // Without the permission, pending stays true and no scan starts; a second toggle while
            // pending only clears the flag.
            if (PermissionHelper.checkLocationPermission(activity)) {
                startScanning(activity);
                pending = false;
            }
        } else {
            pending = false;
        }
    }

    public void startScanning(AppCompatActivity activity) {
        if (wifiManager == null) {
            wifiManager = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
        }

        activity.registerReceiver(scanReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        // With Wi-Fi off, the receiver is still registered but no scan starts, so the loop waits
        // for a broadcast.
        if (wifiManager.isWifiEnabled()) {
            wifiManager.startScan();
        }
    }

    public void stopScanning(AppCompatActivity activity) {
        // Unregisters only when the location permission is held; the catch takes the exception
        // unregisterReceiver throws for a receiver that is not registered.
        if (PermissionHelper.hasPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            try {
                activity.unregisterReceiver(scanReceiver);
            } catch (Exception ex) {
                ex.printStackTrace();
                Crashlytics.logException(ex);
            }
        } 
        
        // Removing the posted runnable also cancels a scan already scheduled by the last
        // broadcast.
        handler.removeCallbacks(scanRunnable);
    }
    
    /**
     * After this, ScanRunnable and ScanReceiver do nothing, and the next toggle or start fetches
     * the manager again.
     */
    public void releaseManager() {
        wifiManager = null;
    }
}
