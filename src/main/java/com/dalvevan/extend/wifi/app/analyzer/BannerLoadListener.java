/*
 * Banner listener that makes the AdView visible once an ad has loaded; until then the view keeps
 * whatever visibility it already had.
 */
package com.dalvevan.extend.wifi.app.analyzer;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

class BannerLoadListener extends AdListener {
    final AdManager owner;
    final AdView adView;

    BannerLoadListener(AdManager owner, AdView adView) {
        this.owner = owner;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        adView.setVisibility(View.VISIBLE);
    }
}
