/*
 * States WifiWarningController can show: the network list, or a warning for no networks, Wi-Fi off
 * or missing location permission.
 */
package com.dalvevan.extend.wifi.app.analyzer;

enum WarningState {
    NETWORKS_AVAILABLE,
    NO_NETWORKS,
    WIFI_DISABLED,
    PERMISSION_DENIED
}
