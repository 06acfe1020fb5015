package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Google Mobile Ads SDK's interstitial, with no network: a load completes at once
 * and reports onAdLoaded; show() counts as the ad shown and closed, reports onAdClosed, and uses
 * the ad up until the next load.
 */
public class InterstitialAd {
    private static final String TAG = "InterstitialAd";

    private AdListener adListener;
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Always false: a load completes within loadAd.
     */
    public boolean isLoading() {
        return false;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i(TAG, "interstitial shown and closed: " + adUnitId);
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
