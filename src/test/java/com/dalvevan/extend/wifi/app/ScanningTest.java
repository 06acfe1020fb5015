/*
 * Checks how MainActivity starts and stops periodic Wi-Fi scanning around the coarse location
 * permission and its own lifecycle. Without the permission it requests it under code 137 and
 * records nothing. Only a granted result for that code starts scans, and a rationale dialog comes
 * before the request when the system asks for one. Scans repeat while the activity is resumed and
 * halt on pause.
 */
package com.dalvevan.extend.wifi.app;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static com.dalvevan.extend.wifi.app.TestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ScanningTest {
    @Test
    public void withoutPermissionItAsksAndAGrantForRequest137StartsScanning() {
        scanResults(network("Home", "00:11:22:33:44:02", -55, 2437));
        // Built without grantLocation, so the permission is not held when setup runs.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(137, request.requestCode);
        assertArrayEquals(new String[] {ACCESS_COARSE_LOCATION}, request.requestedPermissions);
        advance(700);
        // Scan results exist, but none is recorded while the permission is missing.
        assertEquals(0, activity.getScanHistory().getNetworkCount());

        grantLocation();
        // The result is delivered by hand after the shadow grants the permission, so later
        // permission checks also see it held.
        activity.onRequestPermissionsResult(137, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        advance(0);
        assertEquals(1, activity.getScanHistory().getNetworkCount());
    }

    @Test
    public void denialOrAnotherRequestCodeLeavesScanningOff() {
        scanResults(network("Home", "00:11:22:33:44:02", -55, 2437));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] permissions = {ACCESS_COARSE_LOCATION};
        activity.onRequestPermissionsResult(137, permissions, new int[] {PackageManager.PERMISSION_DENIED});
        // An empty result array, as when the request is interrupted, must count as not granted.
        activity.onRequestPermissionsResult(137, permissions, new int[0]);
        // A grant under a different request code must be ignored.
        activity.onRequestPermissionsResult(138, permissions, new int[] {PackageManager.PERMISSION_GRANTED});
        advance(1400);
        assertEquals(0, activity.getScanHistory().getNetworkCount());
    }

    @Test
    public void rationaleDialogAsksOnlyWhenConfirmed() {
        // Makes the system report that a rationale should be shown, so the dialog comes first.
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(ACCESS_COARSE_LOCATION, true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Location permission", latestDialogTitle());
        // No request yet: the permission is asked for only after the dialog is confirmed.
        assertNull(shadowOf(activity).getLastRequestedPermission());

        latestDialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(137, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void scansRepeatWhileResumedAndStopOnPause() {
        scanResults(network("Home", "00:11:22:33:44:02", -55, 2437));
        grantLocation();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        advance(0);
        int scans = controller.get().getScanHistory().getHistory().size();
        // One scan is recorded as soon as the activity resumes.
        assertEquals(1, scans);
        advance(700);
        // One more scan after 700 ms, which marks the repeat interval.
        assertEquals(2, controller.get().getScanHistory().getHistory().size());

        controller.pause();
        // 2100 ms is three intervals, and no scan is recorded while paused.
        advance(2100);
        assertEquals(2, controller.get().getScanHistory().getHistory().size());
        controller.resume();
        advance(0);
        // Resuming records a scan at once rather than waiting a full interval.
        assertEquals(3, controller.get().getScanHistory().getHistory().size());
    }
}
