/*
 * Checks the vendor lookup from scan to screen: two networks are scanned, MainActivity starts, and
 * the test waits until the Cisco MAC's organisation is stored in the app's preferences. It then
 * expects that name in the second tab's list and on the detail screen, while the unlisted MAC gets
 * no stored vendor and an empty list cell.
 */
package com.dalvevan.extend.wifi.app;

import static com.dalvevan.extend.wifi.app.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The router vendor lookup against stubs/MacVendorServer.java, which reads Debian's OUI listing
 * (started by TestSupport).
 */
@RunWith(RobolectricTestRunner.class)
public class VendorLookupTest {
    /**
     * The server matches on the first three bytes only, here 00000C.
     */
    private static final String CISCO_MAC = "00:00:0c:12:34:56";
    private static final String UNLISTED_MAC = "02:00:00:00:00:01";

    @Test
    public void listedRouterGetsItsVendorOnTheListAndTheDetailScreen() throws Exception {
        scanResults(network("Cisco", CISCO_MAC, -50, 2412), network("Unlisted", UNLISTED_MAC, -60, 2412));
        MainActivity activity = startMain();
        SharedPreferences prefs = activity.getSharedPreferences("wifi_booster_analyzer_prefs", Context.MODE_PRIVATE);
        // The answer comes over real HTTP, so this polls up to 100 times, 100 ms apart (about 10
        // s), idling the main looper each time so that anything posted to it runs.
        for (int i = 0; i < 100 && !prefs.contains("router_mac_" + CISCO_MAC); i++) {
            Thread.sleep(100);
            advance(0);
        }
        assertEquals("Cisco Systems, Inc", prefs.getString("router_mac_" + CISCO_MAC, null));
        // An answer of [] must leave no key at all.
        assertFalse(prefs.contains("router_mac_" + UNLISTED_MAC));

        selectTab(activity, 1);
        // Runs the main looper 700 ms ahead so that work scheduled within that time runs before
        // the list is read.
        advance(700);
        RecyclerView list = page(activity, 1).findViewById(R.id.recycler_view);
        // Cisco's row comes before Unlisted's, and the unlisted router's vendor cell is empty.
        assertEquals(Arrays.asList("Cisco Systems, Inc", ""), column(list, R.id.text2));

        // A fresh ScanResult with the same BSSID, under the extra name the detail screen reads.
        Intent detail = new Intent(activity, WifiDetailActivity.class)
                .putExtra("wifi_detail_scan_result", network("Cisco", CISCO_MAC, -50, 2412));
        WifiDetailActivity screen = Robolectric.buildActivity(WifiDetailActivity.class, detail).setup().get();
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        assertTrue(column(rows, R.id.text).contains("Cisco Systems, Inc"));
        assertEquals("Router maker", column(rows, R.id.title).get(1));
    }
}
