/*
 * Drives MainActivity's back button through its stages. An open drawer closes first, then each
 * press moves the selected tab one step left, and at tab 0 a rating dialog appears instead of an
 * exit. The rating dialog's buttons choose between opening the store page and finishing. Once that
 * dialog is turned off in PreferenceStore, back falls to a press-twice-to-exit rule timed on the
 * wall clock.
 */
package com.dalvevan.extend.wifi.app;

import static com.dalvevan.extend.wifi.app.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.dalvevan.extend.wifi.app.analyzer.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BackTest {
    @Test
    public void backClosesTheDrawerThenStepsBackOneTabAtATimeThenAsksForARating() {
        MainActivity activity = startMain();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Opened without animation while on tab 2, so the first press has both a drawer and a
        // non-first tab to deal with; the asserts below show the drawer is handled first.
        drawer.openDrawer(GravityCompat.START, false);
        selectTab(activity, 2);
        activity.onBackPressed();
        // The close is animated, so the clock is run on, computeScroll finishes the slide, and
        // pending work runs again before the drawer is checked.
        advance(1000);
        drawer.computeScroll();
        advance(0);
        assertFalse(drawer.isDrawerVisible(GravityCompat.START));

        TabLayout tabs = activity.findViewById(R.id.tabs);
        // Still 2: the press that closed the drawer did not also step the tab.
        assertEquals(2, tabs.getSelectedTabPosition());
        activity.onBackPressed();
        assertEquals(1, tabs.getSelectedTabPosition());
        activity.onBackPressed();
        assertEquals(0, tabs.getSelectedTabPosition());
        // At tab 0 the press shows the rating dialog rather than finishing.
        activity.onBackPressed();
        assertEquals("Rate the app", latestDialogTitle());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void rateInTheRatingDialogDisablesItAndOpensTheStore() {
        MainActivity activity = startMain();
        activity.onBackPressed();
        latestDialog().getActionButton(DialogAction.POSITIVE).performClick();
        // Rate turns the dialog off for later and keeps the activity alive while the store opens.
        assertFalse(PreferenceStore.shouldShowRateDialog(activity));
        assertEquals("market://details?id=com.dalvevan.extend.wifi.app",
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void notNowOrCancelInTheRatingDialogExits() {
        MainActivity activity = startMain();
        activity.onBackPressed();
        latestDialog().getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(activity.isFinishing());
        // Not now finishes the activity but leaves the dialog turned on.
        assertTrue(PreferenceStore.shouldShowRateDialog(activity));

        MainActivity cancelled = startMain();
        cancelled.onBackPressed();
        // Cancelling the dialog is expected to act like Not now; advance(0) lets the cancel
        // handling run before the check.
        latestDialog().cancel();
        advance(0);
        assertTrue(cancelled.isFinishing());
    }

    /** MainActivity reads the wall clock, so this test waits for real. */
    @Test
    public void withoutTheRatingDialogASecondPressWithin2500msExits() throws Exception {
        PreferenceStore.disableRateDialog(app());
        MainActivity activity = startMain();
        activity.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        // 2600 ms is beyond the 2500 ms window, so this press counts as a new first press and
        // shows the toast again (two in all) instead of exiting.
        Thread.sleep(2600);
        activity.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
        // This press comes right after the previous one, within the window, so it finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
