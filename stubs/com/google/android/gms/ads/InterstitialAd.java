/*
 * Stand-in for the ad service's full-screen ad (com.google.android.gms.ads.InterstitialAd). It never
 * loads an ad, so isLoaded always answers false and show has nothing to show.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
