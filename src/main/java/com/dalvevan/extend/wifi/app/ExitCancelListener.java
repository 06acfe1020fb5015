/*
 * Finishes MainActivity when the rating dialog is cancelled, for instance by Back or a tap outside
 * it.
 */
package com.dalvevan.extend.wifi.app;

import android.content.DialogInterface;

class ExitCancelListener implements DialogInterface.OnCancelListener {
    final MainActivity activity;

    ExitCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
