/*
 * Checks that the launcher intent for the app's package opens MainActivity with a support action
 * bar from the toolbar titled Wi-Fi Analyzer, a drawer layout, and the four tabs Booster, List,
 * Signals and Our apps in that order.
 */
package com.dalvevan.extend.wifi.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensMainActivityWithToolbarDrawerAndFourTabs() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.dalvevan.extend.wifi.app");
        // setup takes the activity through create, start and resume, so the views exist before the
        // checks.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(activity.getSupportActionBar());
        assertEquals("Wi-Fi Analyzer", toolbar.getTitle().toString());
        // The cast fails if the view is not a DrawerLayout, and assertNotNull checks that it
        // exists.
        assertNotNull((DrawerLayout) activity.findViewById(R.id.drawer_layout));
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(4, tabs.getTabCount());
        String[] titles = {"Booster", "List", "Signals", "Our apps"};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
    }
}
