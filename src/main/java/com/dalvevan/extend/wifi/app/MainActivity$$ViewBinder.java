/*
 * Fills MainActivity's drawer and navigation view fields from the layout by id in bind, and sets
 * both back to null in unbind.
 */
package com.dalvevan.extend.wifi.app;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class MainActivity$$ViewBinder implements ViewBinder<MainActivity> {
    @Override
    public void bind(Finder finder, final MainActivity target, Object source) {
        View view;
        // The description string names the field in the error raised when the required view is
        // missing.
        view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawer'");
        target.mDrawer = finder.castView(view, R.id.drawer_layout, "field 'mDrawer'");
        view = finder.findRequiredView(source, R.id.navigation_view, "field 'mNavView'");
        target.mNavView = finder.castView(view, R.id.navigation_view, "field 'mNavView'");
    }

    @Override
    public void unbind(MainActivity target) {
        target.mDrawer = null;
        target.mNavView = null;
    }
}
