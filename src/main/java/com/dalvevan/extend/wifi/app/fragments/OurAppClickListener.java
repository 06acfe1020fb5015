/*
 * Opens the store page for one promoted app when its row is tapped, and logs the tap as an
 * analytics event keyed by that app's package name.
 */
package com.dalvevan.extend.wifi.app.fragments;

import android.view.View;

import com.dalvevan.extend.wifi.app.analyzer.AboutHelper;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

class OurAppClickListener implements View.OnClickListener {

    final OurAppsFragment fragment;
    final OurAppInfo app;

    OurAppClickListener(OurAppsFragment fragment, OurAppInfo app){
        this.fragment = fragment;
        this.app = app;
    }

    @Override
    public void onClick(View view) {
        // The activity is fetched when the click happens, not when the listener is built.
        AboutHelper.openStore(fragment.getActivity(), app.packageName);
        // The pcg attribute holds the same package string that was passed to the store call.
        Answers.getInstance().logCustom(
                new CustomEvent("App opened")
                        .putCustomAttribute("pcg", app.packageName));
    }
}
