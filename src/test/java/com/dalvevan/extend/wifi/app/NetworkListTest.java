/*
 * Checks the List tab, page 1 of MainActivity: one row per scanned network, sorted strongest
 * first, with its text columns, strength figure and connected marker. Other tests cover a locale
 * with other digits and the warning that replaces the list when a scan finds nothing, Wi-Fi is off
 * or the location permission is missing. The permission warning takes precedence.
 */
package com.dalvevan.extend.wifi.app;

import static com.dalvevan.extend.wifi.app.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.wifi.WifiManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NetworkListTest {
    @Test
    public void rowsAreSortedBySignalAndShowTheirDetails() throws Exception {
        // Given out of order; with Home at -55, Office at -70 and Cafe at -80, the list must come
        // back in that order.
        scanResults(network("Cafe", "00:11:22:33:44:01", -80, 5180),
                network("Home", "00:11:22:33:44:02", -55, 2437),
                network("Office", "00:11:22:33:44:03", -70, 2400));
        connect("Home", "00:11:22:33:44:02", -55);
        MainActivity activity = startMain();

        RecyclerView list = page(activity, 1).findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("Home  [WPA/WPA2 PSK]", "Office  [WPA/WPA2 PSK]", "Cafe  [WPA/WPA2 PSK]"),
                column(list, R.id.title));
        assertEquals(Arrays.asList("00:11:22:33:44:02", "00:11:22:33:44:03", "00:11:22:33:44:01"),
                column(list, R.id.text1));
        // 2400 MHz is not an exact channel centre, so its row shows only the frequency; 2437 and
        // 5180 add channels 6 and 36.
        assertEquals(Arrays.asList("2.437 GHz, channel 6", "2.400 GHz", "5.180 GHz, channel 36"),
                column(list, R.id.text3));
        // Levels come from (rssi + 100) * 100 / 60: -55 gives 75, -70 gives 50, and -80 gives 33
        // with the fraction dropped.
        assertEquals(Arrays.asList("75", "50", "33"), column(list, R.id.wifi_strength));
        // Only the row whose BSSID matches the current connection shows the connected icon.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.img_connected).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.img_connected).getVisibility());
    }

    @Test
    @Config(qualifiers = "ar")
    public void rowsReachTheListUnderALocaleWithOtherDigits() {
        scanResults(network("Home", "00:11:22:33:44:02", -55, 2437));
        MainActivity activity = startMain();

        RecyclerView list = page(activity, 1).findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("Home  [WPA/WPA2 PSK]"), column(list, R.id.title));
    }

    @Test
    public void warningTellsWhenAScanFindsNoNetworks() {
        MainActivity activity = startMain();
        // No networks were given to scanResults, so this broadcast delivers an empty scan.
        app().sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        advance(0);

        View list = page(activity, 1);
        assertEquals(View.GONE, list.findViewById(R.id.recycler_view).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.layout_wifi_warning).getVisibility());
        assertEquals("No networks found", text(list, R.id.wifiWarning_text));
        // An empty scan has nothing for the user to switch on, so the warning button stays hidden.
        assertEquals(View.GONE, list.findViewById(R.id.wifiWarning_button).getVisibility());
    }

    @Test
    public void wifiOffWarningButtonTurnsWifiOn() {
        WifiManager manager = wifiManager();
        manager.setWifiEnabled(false);
        MainActivity activity = startMain();

        View list = page(activity, 1);
        assertEquals("Wi-Fi is off", text(list, R.id.wifiWarning_text));
        list.findViewById(R.id.wifiWarning_button).performClick();
        assertTrue(manager.isWifiEnabled());
        // After the tap, the button's label changes to say Wi-Fi is being turned on.
        assertEquals("Turning Wi-Fi on…", text(list, R.id.wifiWarning_button));
    }

    @Test
    public void deniedPermissionWarningWinsOverWifiOff() {
        wifiManager().setWifiEnabled(false);
        // Built without grantLocation, so the permission is missing as well as Wi-Fi being off;
        // both the list tab and the chart tab must show the permission text.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("Scanning needs the location permission", text(page(activity, 1), R.id.wifiWarning_text));
        assertEquals("Scanning needs the location permission", text(page(activity, 2), R.id.wifiWarning_text));
    }
}
