/*
 * Signal history of one network as chart entries, each pairing a strength with a scan index.
 * isLatest checks the owning ScanHistory's scanIndex to tell whether this scan already added a
 * point.
 */
package com.dalvevan.extend.wifi.app.analyzer;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;

public class NetworkHistory {
    final ScanHistory owner;
    public final String ssid;
    public final ArrayList<Entry> entries;

    public NetworkHistory(ScanHistory owner, String ssid, float level, int index) {
        this.owner = owner;
        this.ssid = ssid;
        entries = new ArrayList<>();
        addEntry(level, index);
    }

    public void addEntry(float level, int index) {
        entries.add(new Entry(level, index));
    }

    public int getLastIndex() {
        // Never fails on an empty list, because the constructor always adds the first entry.
        return this.entries.get(this.entries.size() - 1).getXIndex();
    }

    public boolean isLatest() {
        return this.getLastIndex() == owner.scanIndex;
    }
}
