/*
 * Runtime permission checks, with coarse location as the case used here. checkPermission reports
 * whether the permission is held now. When it is not, it starts the request, going through a
 * rationale dialog first if the platform asks for one. The user's answer reaches the activity's
 * onRequestPermissionsResult under the given request id.
 */
package com.dalvevan.extend.wifi.app.analyzer;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.dalvevan.extend.wifi.app.R;

public class PermissionHelper {
    public static boolean checkLocationPermission(Activity activity) {
        return checkPermission(
                activity,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                137,
                R.string.dlg_permLocation_title,
                R.string.dlg_permLocation_text
        );
    }

    public static boolean hasPermission(Activity activity, String permission) {
        // Before Android M, permissions are granted at install time, so this is true on those
        // versions.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The return value is the state before any request, so false means the caller must wait for
     * the permission result callback.
     */
    public static boolean checkPermission(Activity activity, String permission, int requestId, int titleRes, int contentRes) {
        boolean hasPermission = hasPermission(activity, permission);
        if (!hasPermission) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                new MaterialDialog.Builder(activity)
                        .theme(Theme.LIGHT)
                        .title(titleRes)
                        .content(contentRes)
                        .positiveText(R.string.dlg_ok)
                        .onPositive(new PermissionRationaleCallback(activity, permission, requestId))
                        .show();
            } else {
                requestPermission(activity, permission, requestId);
            }
        }

        return hasPermission;
    }

    static void requestPermission(Activity activity, String permission, int requestId) {
        ActivityCompat.requestPermissions(activity, new String[] { permission }, requestId);
    }
}
