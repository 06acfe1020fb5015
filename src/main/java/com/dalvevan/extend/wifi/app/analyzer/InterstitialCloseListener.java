/*
 * Reloads the owning AdManager's interstitial each time the user closes it, so an ad is ready for
 * the next show.
 */
package com.dalvevan.extend.wifi.app.analyzer;

import com.google.android.gms.ads.AdListener;

class InterstitialCloseListener extends AdListener {
    final AdManager owner;

    InterstitialCloseListener(AdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClosed() {
        owner.loadAd();
    }
}
