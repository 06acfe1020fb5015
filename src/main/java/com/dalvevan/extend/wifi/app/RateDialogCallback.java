/*
 * Handles the rating dialog's positive button: it turns the dialog off for later back presses and
 * then opens the rating flow.
 */
package com.dalvevan.extend.wifi.app;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dalvevan.extend.wifi.app.analyzer.AboutHelper;
import com.dalvevan.extend.wifi.app.analyzer.PreferenceStore;

class RateDialogCallback implements MaterialDialog.SingleButtonCallback {
    final MainActivity activity;

    RateDialogCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // Disable the rate dialog and rate the app
        PreferenceStore.disableRateDialog(activity);
        // Unlike the negative button, this does not finish MainActivity, so the app stays open
        // after rating.
        AboutHelper.rateApp(activity);
    }
}
