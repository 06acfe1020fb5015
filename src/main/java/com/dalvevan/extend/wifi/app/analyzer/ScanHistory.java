/*
 * Collects Wi-Fi scan results into one NetworkHistory per SSID and BSSID pair, plus a time label
 * per scan, for charting. scanIndex is the x position shared by all networks. New points go in at
 * that index, and the isLatest check gives each network at most one point per index until the
 * index advances.
 */
package com.dalvevan.extend.wifi.app.analyzer;

import android.net.wifi.ScanResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ScanHistory {
    private final HashMap<String, NetworkHistory> networks = new HashMap<>();
    private ArrayList<String> history = new ArrayList<>();
    /**
     * Package-private so NetworkHistory can read it; it changes only through incrementScanIndex.
     */
    int scanIndex = 0;

    public Set<Map.Entry<String, NetworkHistory>> getNetworks() {
        return networks.entrySet();
    }

    public int getNetworkCount() {
        return networks.size();
    }

    public ArrayList<String> getHistory() {
        return history;
    }

    public void onScanResults(List<ScanResult> results, boolean onlyCache) {
        for (ScanResult result : results) {
            // Maps dBm to a 0 to 60 scale: -70 gives 30, -30 gives 70 clamped to 60, and -110
            // gives -10 clamped to 0.
            int strength = UiUtils.clamp(result.level + 100, 0, 60);
            // One SSID seen from two access points yields two separate histories.
            String key = String.format("%s@%s", result.SSID, result.BSSID);
            NetworkHistory network = networks.get(key);
            if (network == null) {
                network = new NetworkHistory(this, result.SSID, strength, scanIndex);
                networks.put(key, network);
            } else if (!network.isLatest()) {
                network.addEntry(strength, scanIndex);
            }
        }

        // A time label is added on every call, whether only cached or not.
        history.add(currentTime());
        // Only when caching do networks missing from this scan get a 0 entry and the index advance
        // here. Otherwise ChartFragment.buildDataSets does both while it builds the chart's data.
        if (onlyCache) {
            updateAllNetworks();
            incrementScanIndex();
        }
    }

    public void incrementScanIndex() {
        ++scanIndex;
    }

    private void updateAllNetworks() {
        Iterator<Map.Entry<String, NetworkHistory>> iterator = networks.entrySet().iterator();
        while (iterator.hasNext()) {
            updateNetwork(iterator.next());
        }
    }

    /**
     * Adds a zero-strength point for a network with no point at the current index, so a network
     * missing from a scan drops to 0 on the chart.
     */
    public void updateNetwork(Map.Entry<String, NetworkHistory> network) {
        if (!network.getValue().isLatest()) {
            network.getValue().addEntry(0.0F, scanIndex);
        }

    }

    private String currentTime() {
        Date now = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        return dateFormat.format(now);
    }
}
