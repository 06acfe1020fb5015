/*
 * Lets the chart's warning controller reach the WifiManager through the fragment's current host,
 * read on each call, so it needs the fragment attached.
 */
package com.dalvevan.extend.wifi.app.fragments;

import android.net.wifi.WifiManager;

import com.dalvevan.extend.wifi.app.analyzer.WifiProvider;

class FragmentWifiProvider implements WifiProvider {
    final ChartFragment fragment;

    FragmentWifiProvider(final ChartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public WifiManager getWifiManager() {
        return fragment.listener.getWifiManager();
    }
}
