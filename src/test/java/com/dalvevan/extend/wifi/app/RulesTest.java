/*
 * Checks the plain rules under the screens without starting an activity: the dBm-to-level scale,
 * channel from frequency, security names from capability strings, how NetworkAdapter orders rows
 * and how ScanHistory records points. Each test feeds fixed inputs and compares exact outputs, so
 * the worked numbers here match those in the screen tests.
 */
package com.dalvevan.extend.wifi.app;

import static com.dalvevan.extend.wifi.app.TestSupport.*;
import static org.junit.Assert.assertEquals;

import android.net.wifi.ScanResult;

import com.dalvevan.extend.wifi.app.adapters.NetworkAdapter;
import com.dalvevan.extend.wifi.app.analyzer.NetworkHistory;
import com.dalvevan.extend.wifi.app.analyzer.ScanHistory;
import com.dalvevan.extend.wifi.app.analyzer.WifiUtils;
import com.github.mikephil.charting.data.Entry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The rules that the screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    @Test
    public void signalLevelMapsMinus100To0AndMinus40To100AndClamps() {
        // Linear between -100 and -40 by (rssi + 100) * 100 / 60, then clamped: -70 gives 50 and
        // -55 gives 75, while -30 and -110 are held at 100 and 0.
        int[][] cases = {{-100, 0}, {-70, 50}, {-55, 75}, {-40, 100}, {-30, 100}, {-110, 0}};
        for (int[] c : cases) {
            assertEquals("rssi " + c[0], c[1], WifiUtils.getSignalLevel(c[0]));
        }
    }

    @Test
    public void channelComesFromTheExactCentreFrequencyOnly() {
        int[][] cases = {{2412, 1}, {2472, 13}, {2484, 14}, {5180, 36}, {5700, 140}, {3690, 138}, {5825, 165},
                {2413, 0}, {0, 0}};
        for (int[] c : cases) {
            assertEquals("frequency " + c[0], c[1], WifiUtils.getChannelFromFrequency(c[0]));
        }
    }

    @Test
    public void securityNamePrefersEapOverPskOverWep() {
        assertEquals("Open", WifiUtils.getSecurityName(null));
        assertEquals("Open", WifiUtils.getSecurityName("[ESS]"));
        assertEquals("WEP", WifiUtils.getSecurityName("[WEP][ESS]"));
        // PSK is chosen when WEP is also listed, and EAP is chosen when PSK is also listed.
        assertEquals("WPA/WPA2 PSK", WifiUtils.getSecurityName("[WEP][WPA2-PSK-CCMP][ESS]"));
        assertEquals("Enterprise(802.1x)", WifiUtils.getSecurityName("[WPA2-PSK-CCMP][WPA2-EAP-CCMP]"));
        // A security name outside the known set gives Unknown.
        assertEquals("Unknown", WifiUtils.getSecurityDisplayName("SAE"));
    }

    @Test
    public void listOrderFollowsTheFirstLevelSeenPerNetworkAndBand() {
        NetworkAdapter adapter = new NetworkAdapter(app(), null);
        ScanResult weak = network("A", "00:00:00:00:00:0a", -80, 2412);
        ScanResult strong = network("B", "00:00:00:00:00:0b", -50, 2412);
        List<ScanResult> first = new ArrayList<>(Arrays.asList(weak, strong));
        // updateNetworks sorts the given list in place, strongest first: B at -50 comes before A
        // at -80.
        adapter.updateNetworks(first, null);
        assertEquals(Arrays.asList(strong, weak), first);

        ScanResult nowStronger = network("A", "00:00:00:00:00:0a", -30, 2412);
        ScanResult otherBand = network("A", "00:00:00:00:00:0a", -40, 5180);
        List<ScanResult> second = new ArrayList<>(Arrays.asList(nowStronger, strong, otherBand));
        adapter.updateNetworks(second, null);
        // A on 2412 MHz keeps the -80 it first had and stays last despite now reading -30; A on
        // 5180 MHz is a separate entry, first seen at -40, so it leads.
        assertEquals(Arrays.asList(otherBand, strong, nowStronger), second);
    }

    /**
     * Returns the points of the network keyed SSID@BSSID as xIndex:value strings, or null when the
     * key is absent.
     */
    private static List<String> entries(ScanHistory history, String key) {
        for (Map.Entry<String, NetworkHistory> network : (Iterable<Map.Entry<String, NetworkHistory>>) history.getNetworks()) {
            if (network.getKey().equals(key)) {
                List<String> points = new ArrayList<>();
                for (Object entry : network.getValue().entries) {
                    // The value is cast to int, so any fraction is dropped.
                    points.add(((Entry) entry).getXIndex() + ":" + (int) ((Entry) entry).getVal());
                }
                return points;
            }
        }
        return null;
    }

    @Test
    public void scanHistoryAdvancesOnlyWhenCachingAndFillsMissingNetworksWithZero() {
        ScanHistory history = new ScanHistory();
        ScanResult a = network("A", "00:00:00:00:00:0a", -30, 2412);
        ScanResult b = network("B", "00:00:00:00:00:0b", -70, 2412);
        history.onScanResults(Arrays.asList(a), false);
        history.onScanResults(Arrays.asList(network("A", "00:00:00:00:00:0a", -90, 2412)), false);
        // Two scans without caching leave A with a single point at index 0.
        assertEquals(Arrays.asList("0:60"), entries(history, "A@00:00:00:00:00:0a"));

        history.onScanResults(Arrays.asList(a), true);
        history.onScanResults(Arrays.asList(b), true);
        // With caching each scan adds an index: A, absent from the fourth scan, gets 0 at index 1,
        // and B starts at index 1 with 30, that is -70 + 100.
        assertEquals(Arrays.asList("0:60", "1:0"), entries(history, "A@00:00:00:00:00:0a"));
        assertEquals(Arrays.asList("1:30"), entries(history, "B@00:00:00:00:00:0b"));
        // All four calls are recorded in getHistory, whether cached or not.
        assertEquals(4, history.getHistory().size());
    }
}
