/*
 * Polls the signal every 1500 ms. Each run updates the gauge and reposts itself, and the chain
 * stops once isScanning is false.
 */
package com.dalvevan.extend.wifi.app.fragments;

class SignalPollTask implements Runnable {
    final BoosterFragment fragment;

    SignalPollTask(final BoosterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.isScanning) {
            fragment.updateSignalStrength();
            fragment.handler.postDelayed(this, 1500);
        }
    }
}
