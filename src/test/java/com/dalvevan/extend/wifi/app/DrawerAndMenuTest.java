/*
 * Checks each item of the navigation drawer and one options menu item of MainActivity. The pick
 * helper opens the drawer without animation, fires the menu item as a tap would, then runs the
 * clock and finishes any drawer slide, so a test can see whether the item closed the drawer.
 * About, licenses and ads close it; rate and feedback start other activities and leave it open.
 */
package com.dalvevan.extend.wifi.app;

import static com.dalvevan.extend.wifi.app.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DrawerAndMenuTest {
    /**
     * Created on the first pick of a test and reused by the rest, so several picks in one test act
     * on the same activity and drawer.
     */
    private MainActivity activity;
    private DrawerLayout drawer;

    /** Opens the drawer and picks the item, as a tap on it would, then lets the drawer settle. */
    private void pick(int itemId) {
        if (activity == null) {
            activity = startMain();
            drawer = activity.findViewById(R.id.drawer_layout);
        }
        drawer.openDrawer(GravityCompat.START, false);
        // Confirms the drawer really is open, so a closed state seen later can only come from the
        // item.
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(itemId, 0);
        // The close is animated, so the clock is run, computeScroll completes the slide, and
        // pending work runs again.
        advance(1000);
        drawer.computeScroll();
        advance(0);
    }

    @Test
    public void aboutLicensesAndAdsCloseTheDrawer() {
        pick(R.id.action_about);
        assertEquals("Wi-Fi Analyzer and Booster", latestDialogTitle());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        pick(R.id.action_license);
        Dialog licenses = ShadowDialog.getLatestDialog();
        // Licenses use a plain platform Dialog, unlike About's MaterialDialog, so the test reads
        // it from ShadowDialog.
        assertFalse(licenses instanceof MaterialDialog);
        assertTrue(licenses.isShowing());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        pick(R.id.action_ads);
        assertEquals(1, interstitialsShown());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void rateAndFeedbackOpenOtherAppsAndLeaveTheDrawerOpen() {
        pick(R.id.action_rating);
        assertEquals("market://details?id=com.dalvevan.extend.wifi.app",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        pick(R.id.action_feedback);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the mail intent in EXTRA_INTENT, and the recipient address is read
        // from there.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("feedback@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void recommendedAppsInTheOptionsMenuShowsTheInterstitial() {
        // Starts its own activity instead of using pick, since this item is in the options menu,
        // not the drawer.
        MainActivity activity = startMain();
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_recommended_apps));
        assertEquals(1, interstitialsShown());
    }
}
