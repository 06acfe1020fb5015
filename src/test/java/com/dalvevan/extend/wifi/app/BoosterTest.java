/*
 * Checks the Booster tab, page 0 of MainActivity. It shows the connected network with a strength
 * figure and a detail list, polls the signal, and switches to the not-connected layout when a
 * network state broadcast finds no connection. The boost flow is timed through its progress
 * dialog, an interstitial and the final result dialog. The last two tests watch the
 * WifiStateReceiver registration across pause, resume and recreation while a boost is running.
 */
package com.dalvevan.extend.wifi.app;

import static com.dalvevan.extend.wifi.app.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BoosterTest {
    /**
     * Router BSSID used by every connect call here, so the Router MAC row can be compared with it.
     */
    private static final String ROUTER = "00:11:22:33:44:02";

    @Test
    public void showsTheConnectionPollsItsSignalAndFollowsNetworkStateBroadcasts() throws Exception {
        connect("Home", ROUTER, -70);
        MainActivity activity = startMain();
        View booster = page(activity, 0);
        assertEquals("\"Home\"", text(booster, R.id.current_network));
        // -70 dBm gives 50: the level maps -100 to 0 and -40 to 100 in a straight line, so (-70 +
        // 100) * 100 / 60 = 50.
        assertEquals("50", text(booster, R.id.wifi_strength));
        RecyclerView rows = booster.findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("Signal", "IP address", "Device MAC", "Link speed", "Router MAC"), column(rows, R.id.title));
        assertEquals(Arrays.asList("-70 dBm", "10.0.0.7", "02:00:00:aa:bb:cc", "72 Mbps", ROUTER), column(rows, R.id.text));

        connect("Home", ROUTER, -55);
        // No broadcast is sent for this change; the new level reaches the views only through the
        // periodic poll, which the test expects to have run by 1500 ms.
        advance(1500);
        assertEquals("75", text(booster, R.id.wifi_strength));
        assertEquals("-55 dBm", column(rows, R.id.text).get(0));

        wifi().setConnectionInfo(ShadowWifiInfo.newInstance());
        // Here the refresh comes from the broadcast, not from the poll, since only advance(0)
        // follows it.
        app().sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        advance(0);
        assertEquals(View.VISIBLE, booster.findViewById(R.id.layout_not_connected).getVisibility());
        assertEquals(View.GONE, booster.findViewById(R.id.layout_connected).getVisibility());
    }

    @Test
    public void connectTurnsWifiOnAndOpensTheWifiSettings() {
        WifiManager manager = wifiManager();
        manager.setWifiEnabled(false);
        MainActivity activity = startMain();
        View booster = page(activity, 0);
        // With Wi-Fi off the page starts in its not-connected layout, which holds the connect
        // button.
        assertEquals(View.VISIBLE, booster.findViewById(R.id.layout_not_connected).getVisibility());

        click(booster.findViewById(R.id.btn_connect));
        assertTrue(manager.isWifiEnabled());
        // Besides enabling Wi-Fi, the button opens the system Wi-Fi settings screen.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void boostSucceedsAfterTheTimeoutAndShowsTheInterstitial() throws Exception {
        connect("Home", ROUTER, -70);
        MainActivity activity = startMain();
        click(page(activity, 0).findViewById(R.id.btn_boost));
        assertEquals("Boosting", latestDialogTitle());

        // The interstitial appears during the boost, by 1500 ms, while the boost is still in
        // progress.
        advance(1500);
        assertEquals(1, interstitialsShown());
        // At 16500 ms in total the boost is still running; by 19500 ms it has ended in the Boosted
        // dialog, so the timeout lies between the two.
        advance(15000);
        assertEquals("Boosting", latestDialogTitle());
        advance(3000);
        assertEquals("Boosted", latestDialogTitle());
    }

    @Test
    public void cancelledBoostFails() throws Exception {
        connect("Home", ROUTER, -70);
        MainActivity activity = startMain();
        click(page(activity, 0).findViewById(R.id.btn_boost));
        // Negative is the progress dialog's cancel button; pressing it ends the boost at once as a
        // failure.
        latestDialog().getActionButton(DialogAction.NEGATIVE).performClick();
        assertEquals("Not boosted", latestDialogTitle());

        // Running past the full boost time checks that the cancelled timer does not later replace
        // the failure with Boosted.
        advance(19500);
        assertEquals("Not boosted", latestDialogTitle());
    }

    /** Starts MainActivity connected, with the permission held, and taps Boost. */
    private static ActivityController<MainActivity> startBoost() throws Exception {
        // grantLocation comes before setup so the activity starts with the permission already
        // held.
        connect("Home", ROUTER, -70);
        grantLocation();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(page(controller.get(), 0).findViewById(R.id.btn_boost));
        return controller;
    }

    /**
     * Counts receivers registered on the application whose class's simple name is
     * WifiStateReceiver, which avoids referring to that package-private class directly.
     */
    private static long stateReceivers() {
        return shadowOf(app()).getRegisteredReceivers().stream()
                .filter(wrapper -> wrapper.broadcastReceiver.getClass().getSimpleName().equals("WifiStateReceiver"))
                .count();
    }

    @Test
    public void leavingDuringABoostReleasesTheStateReceiverAndReturningTakesItBack() throws Exception {
        ActivityController<MainActivity> controller = startBoost();

        // Pausing mid-boost must leave no receiver, and resuming must register exactly one, not a
        // second copy.
        controller.pause();
        assertEquals(0, stateReceivers());
        controller.resume();
        assertEquals(1, stateReceivers());
    }

    @Test
    public void recreatingTheScreenDuringABoostLeavesNoTaskForTheOldScreen() throws Exception {
        ActivityController<MainActivity> controller = startBoost();

        // recreate destroys the first activity and builds a new one; after the full boost time the
        // new page must still show the network.
        controller.recreate();
        advance(19500);
        assertEquals("\"Home\"", text(page(controller.get(), 0), R.id.current_network));
    }
}
