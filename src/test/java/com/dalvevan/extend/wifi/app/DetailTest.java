/*
 * Checks the path from a row on the List tab to WifiDetailActivity, and that screen itself. Taps
 * on a row show an interstitial on the first tap and every third tap after it, and each tap passes
 * the ScanResult as an extra. The detail screen takes its title and rows from that extra, follows
 * the network's signal in later scans, and keeps the network across recreation through saved
 * state.
 */
package com.dalvevan.extend.wifi.app;

import static com.dalvevan.extend.wifi.app.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.lzyzsd.circleprogress.DonutProgress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    private static final String MAC = "00:11:22:33:44:02";

    @Test
    public void everyThirdTapStartingWithTheFirstOpensTheDetailAfterTheInterstitial() {
        scanResults(network("Home", MAC, -55, 2437));
        MainActivity activity = startMain();
        RecyclerView list = page(activity, 1).findViewById(R.id.recycler_view);
        column(list, R.id.title);

        // Expected running total after each of four taps: taps 1 and 4 show an ad, while taps 2
        // and 3 go straight through.
        int[] interstitials = {1, 1, 1, 2};
        for (int tap = 0; tap < 4; tap++) {
            list.getChildAt(0).performClick();
            advance(0);
            assertEquals(interstitials[tap], interstitialsShown());
            // Every tap, with or without an ad, ends by starting the detail screen with the tapped
            // network's BSSID.
            Intent detail = shadowOf(activity).getNextStartedActivity();
            assertEquals(WifiDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals(MAC, ((ScanResult) detail.getParcelableExtra("wifi_detail_scan_result")).BSSID);
        }
    }

    @Test
    public void detailShowsTheNetworkFollowsItsSignalAndKeepsItAcrossRecreation() {
        grantLocation();
        scanResults(network("Home", MAC, -55, 2437));
        Intent intent = new Intent(app(), WifiDetailActivity.class)
                .putExtra("wifi_detail_scan_result", network("Home", MAC, -70, 2437));
        ActivityController<WifiDetailActivity> controller = Robolectric.buildActivity(WifiDetailActivity.class, intent).setup();
        WifiDetailActivity detail = controller.get();

        assertEquals("Home", detail.getSupportActionBar().getTitle());
        RecyclerView rows = detail.findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("MAC address", "Security", "Capabilities", "Frequency", "Channel"), column(rows, R.id.title));
        // 2437 MHz shows as 2.437 GHz and channel 6.
        assertEquals(Arrays.asList(MAC, "WPA/WPA2 PSK", PSK, "2.437 GHz", "6"), column(rows, R.id.text));

        advance(300);
        assertEquals("-55 dBm", text(detail.getWindow().getDecorView(), R.id.wifi_strength_dbm));
        // -55 dBm gives strength 75: (-55 + 100) * 100 / 60.
        assertEquals("75", text(detail.getWindow().getDecorView(), R.id.wifi_strength));
        assertEquals(75, ((DonutProgress) detail.findViewById(R.id.donut_progress)).getProgress());

        // The only scanned network now has a different BSSID, so the detail's network counts as
        // lost and the strength donut is hidden.
        scanResults(network("Other", "00:11:22:33:44:09", -60, 2412));
        advance(400);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.network_lost).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.donut_layout).getVisibility());

        Bundle saved = new Bundle();
        controller.saveInstanceState(saved);
        // The new intent has no extra, so the title can only come from the saved bundle.
        WifiDetailActivity recreated = Robolectric.buildActivity(WifiDetailActivity.class,
                new Intent(app(), WifiDetailActivity.class)).setup(saved).get();
        assertEquals("Home", recreated.getSupportActionBar().getTitle());
    }
}
