/*
 * Positive-button callback for the permission rationale dialog: pressing OK issues the real
 * permission request with the stored permission and request code. Closing the dialog any other way
 * sends no request.
 */
package com.dalvevan.extend.wifi.app.analyzer;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class PermissionRationaleCallback implements MaterialDialog.SingleButtonCallback {
    final Activity activity;
    final String permission;
    final int requestCode;

    PermissionRationaleCallback(Activity activity, String permission, int requestCode) {
        this.activity = activity;
        this.permission = permission;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        PermissionHelper.requestPermission(activity, permission, requestCode);
    }
}
