/*
 * Toolbar navigation click handler that forwards each tap to the activity's onBackPressed, so the
 * arrow acts like the system back button.
 */
package com.dalvevan.extend.wifi.app.analyzer;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final AppCompatActivity activity;

    BackClickListener(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
