/*
 * Supplies the WifiManager on demand by forwarding each request to the listener held by the given
 * NetworkListFragment.
 */
package com.dalvevan.extend.wifi.app.fragments;

import android.net.wifi.WifiManager;

import com.dalvevan.extend.wifi.app.analyzer.WifiProvider;

class WifiManagerProvider implements WifiProvider {

    final NetworkListFragment fragment;

    WifiManagerProvider(NetworkListFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public WifiManager getWifiManager() {
        // The listener is read again on every call instead of being cached.
        return fragment.listener.getWifiManager();
    }
}
