/*
 * Orders scan results for NetworkAdapter by signal level, strongest first. Each comparison reads
 * the level for a network key from the adapter's signalCache, storing the result's own level the
 * first time that key appears. Later scans of the same network sort by that stored level, not the
 * current one.
 */
package com.dalvevan.extend.wifi.app.adapters;

import android.net.wifi.ScanResult;

import java.util.Comparator;

class SignalComparator implements Comparator<ScanResult> {

    final NetworkAdapter adapter;

    SignalComparator(NetworkAdapter networkAdapter) {
        this.adapter = networkAdapter;
    }

    @Override
    public int compare(ScanResult lhs, ScanResult rhs) {
        return compareResults(lhs, rhs);
    }

    // Sorts by descending signal level, using the first level seen for each network
    public int compareResults(ScanResult s1, ScanResult s2) {
        Integer l1 = getCachedLevel(s1);
        Integer l2 = getCachedLevel(s2);
        // Reversed operands give descending order; levels -50 and -70 put -50 first.
        return l2.compareTo(l1);
    }

    /**
     * Writes to the cache on a miss, so every sort can add entries.
     */
    private int getCachedLevel(ScanResult s) {
        String key = buildCacheKey(s);
        Integer level = adapter.signalCache.get(key);
        if (level == null) {
            adapter.signalCache.put(key, s.level);
            level = s.level;
        }
        return level;
    }

    /**
     * Results from the same SSID, access point and frequency share one entry.
     */
    private String buildCacheKey(ScanResult s) {
        return String.format("%s@%s-%d", s.SSID, s.BSSID, s.frequency);
    }
}
