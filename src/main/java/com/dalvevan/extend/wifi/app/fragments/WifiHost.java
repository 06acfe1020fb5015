/*
 * Implemented by whatever hosts BoosterFragment. onAttach casts the fragment's context to this
 * type to get Wi-Fi access, receiver registration, interstitials and a fallback context.
 */
package com.dalvevan.extend.wifi.app.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

public interface WifiHost {

    WifiManager getWifiManager();

    /**
     * onPause calls this for the receiver that onResume registers.
     */
    void unregisterWifiReceiver(final BroadcastReceiver receiver);

    void registerWifiReceiver(final BroadcastReceiver receiver, final IntentFilter filter);

    void showInterstitial();

    Context getHostContext();
}
