/*
 * Drives the app's ads: a banner loaded once from the activity layout, and one interstitial kept
 * loaded between showings. Construction starts loading both. InterstitialCloseListener calls
 * loadAd after each close so the next show finds a ready ad, and showInterstitial and tryLoad
 * start a load whenever none is ready or in progress.
 */
package com.dalvevan.extend.wifi.app.analyzer;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.dalvevan.extend.wifi.app.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager {

    private InterstitialAd interstitialAd;

    /**
     * The activity's layout must already contain an AdView as R.id.ad_view, because initBanner
     * looks it up directly.
     */
    public AdManager(Activity activity) {
        initBanner(activity);
        createInterstitial(activity);
    }

    /**
     * Starts a load only when none is loaded or running, so repeated calls do not stack requests;
     * the result is the current state, so it is false on a call that starts a load.
     */
    public boolean tryLoad(Context context) {
        if(interstitialAd == null)
            createInterstitial(context);
        else if(!interstitialAd.isLoaded() && !interstitialAd.isLoading())
            interstitialAd.loadAd(newAdRequest());

        return interstitialAd.isLoaded();
    }

    public InterstitialAd getInterstitialAd() { return interstitialAd; }

    private void initBanner(Activity activity) {
        AdView adView = activity.findViewById(R.id.ad_view);
        adView.setAdListener(new BannerLoadListener(this, adView));
        adView.loadAd(newAdRequest());
    }

    private void createInterstitial(Context context) {
        interstitialAd = createInterstitialAd(context, createListener());
    }

    final void loadAd() {
        interstitialAd.loadAd(newAdRequest());
    }

    /**
     * Starts a fresh load and replaces the listener with a new close listener, so closing the ad
     * triggers the next load.
     */
    public void prepare() {
        loadAd();
        interstitialAd.setAdListener(createListener());
    }

    private AdListener createListener() {
        return new InterstitialCloseListener(this);
    }

    /**
     * When no ad is ready, a load starts unless one is already running, and the optional toast
     * tells the user; this call never shows the ad later.
     */
    public void showInterstitial(Context context, boolean displayMessageOnFail) {
        if(interstitialAd == null)
            createInterstitial(context);

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            if (!interstitialAd.isLoading()) loadAd();
            if(displayMessageOnFail)
                Toast.makeText(context, R.string.ad_interstitial_not_loaded, Toast.LENGTH_SHORT).show();
        }
    }

    private static AdRequest newAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Needs no AdManager instance: it takes the ad unit id from a string resource, attaches the
     * given listener and starts loading at once.
     */
    public static InterstitialAd createInterstitialAd(Context context, AdListener adListener) {
        InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.ad_interstitial_id));
        interstitialAd.setAdListener(adListener);
        interstitialAd.loadAd(newAdRequest());
        return interstitialAd;
    }
}
