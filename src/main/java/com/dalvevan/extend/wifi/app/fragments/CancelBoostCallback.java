/*
 * Handles the cancel button of the boost progress dialog by reporting an unsuccessful boost.
 * dismissBoostDialog(false) closes the dialog, removes the pending timeout and shows the failure
 * result.
 */
package com.dalvevan.extend.wifi.app.fragments;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class CancelBoostCallback implements MaterialDialog.SingleButtonCallback {
    final BoosterFragment fragment;

    CancelBoostCallback(final BoosterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        fragment.dismissBoostDialog(false);
    }
}
