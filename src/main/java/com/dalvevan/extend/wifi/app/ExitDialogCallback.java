/*
 * A button callback that finishes MainActivity; showRatingDialog attaches it to the negative
 * button, so declining to rate also exits the app.
 */
package com.dalvevan.extend.wifi.app;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ExitDialogCallback implements MaterialDialog.SingleButtonCallback {
    final MainActivity activity;

    ExitDialogCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        activity.finish();
    }
}
