/*
 * Runs when the boost delay expires and reports success by closing the boost progress dialog.
 */
package com.dalvevan.extend.wifi.app.fragments;

class BoostFinishTask implements Runnable {
    final BoosterFragment fragment;

    BoostFinishTask(final BoosterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.dismissBoostDialog(true);
    }
}
