/*
 * Checks the three cards on the Our apps tab, page 3: each shows its app's name, and a tap starts
 * an ACTION_VIEW store intent for that app's package and writes one log message naming it.
 */
package com.dalvevan.extend.wifi.app;

import static com.dalvevan.extend.wifi.app.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class OurAppsTest {
    @Test
    public void eachCardShowsItsAppAndATapOpensItsStorePageAndLogsTheEvent() {
        MainActivity activity = startMain();
        View apps = page(activity, 3);
        // Each pair holds the package suffix and the shown name, in the same order as the layout
        // ids below.
        String[][] cards = {
                {"cleaner", "Phone Cleaner"}, {"scanner", "Network Scanner"}, {"hacker", "Wi-Fi Password Prank"}};
        int[] ids = {R.id.our_app_cleaner_layout, R.id.our_app_scanner_layout, R.id.our_app_hacker_layout};
        for (int i = 0; i < 3; i++) {
            View card = apps.findViewById(ids[i]);
            assertEquals(cards[i][1], text(card, R.id.our_app_name));
            card.performClick();
            Intent store = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=com.example.apps." + cards[i][0], store.getDataString());
            // Log entry i belongs to tap i, because each tap adds exactly one message under that
            // tag.
            assertEquals("App opened {pcg=com.example.apps." + cards[i][0] + "}",
                    ShadowLog.getLogsForTag("Answers").get(i).msg);
        }
    }
}
