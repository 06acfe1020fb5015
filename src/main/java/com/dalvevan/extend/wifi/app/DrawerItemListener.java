/*
 * Hands a tapped drawer item to MainActivity and closes the drawer only when the activity reports
 * that the item should close it.
 */
package com.dalvevan.extend.wifi.app;

import android.support.design.widget.NavigationView;
import android.view.MenuItem;

class DrawerItemListener implements NavigationView.OnNavigationItemSelectedListener {
    final MainActivity activity;

    DrawerItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        if (activity.handleNavigationItem(menuItem.getItemId())) {
            activity.mDrawer.closeDrawers();
        }

        // Returning true for every item marks the tapped item as selected.
        return true;
    }
}
