package com.dalvevan.extend.wifi.app.fragments;

/**
 * Runs 1500 ms after a boost starts and asks the host, if still attached, to show its
 * interstitial.
 */
class ConnectionRefreshTask implements Runnable {
    final BoosterFragment fragment;

    ConnectionRefreshTask(final BoosterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The fragment may have been detached since the boost started.
        if (fragment.host != null) {
            fragment.host.showInterstitial();
        }
    }
}
