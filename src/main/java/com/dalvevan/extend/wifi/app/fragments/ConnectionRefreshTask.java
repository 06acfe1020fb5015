package com.dalvevan.extend.wifi.app.fragments;

/**
 * Runs 1500 ms after a boost starts and asks the host to refresh its connection.
 */
class ConnectionRefreshTask implements Runnable {
    final BoosterFragment fragment;

    ConnectionRefreshTask(final BoosterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.host.refreshConnection();
    }
}
