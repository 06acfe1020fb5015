/*
 * Supplies the WifiManager that WifiWarningController checks and WarningClickListener uses to turn
 * Wi-Fi on.
 */
package com.dalvevan.extend.wifi.app.analyzer;

import android.net.wifi.WifiManager;

public interface WifiProvider {

    WifiManager getWifiManager();
}
